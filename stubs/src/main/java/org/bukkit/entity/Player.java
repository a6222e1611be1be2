// Stand-in for the Bukkit API (org.bukkit.entity.Player): only the members SwiftHelp calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.PlayerInventory;

public interface Player extends Entity, CommandSender, InventoryHolder {
	String getDisplayName();

	Location getBedSpawnLocation();

	void setFoodLevel(int value);

	void setHealth(double health);

	void chat(String msg);

	/**
	 * Bukkit's openInventory returns an InventoryView; this stub returns nothing.
	 */
	void openInventory(Inventory inventory);

	PlayerInventory getInventory();

	Inventory getEnderChest();
}
