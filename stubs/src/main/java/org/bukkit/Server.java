// Stand-in for the Bukkit API (org.bukkit.Server): only the members SwiftHelp calls.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;

public interface Server {
	/** The online player of that name, or null. */
	Player getPlayer(String name);

	World getWorld(String name);

	/** A chest inventory; size must be a multiple of 9. */
	Inventory createInventory(InventoryHolder owner, int size, String title);

	Inventory createInventory(InventoryHolder owner, InventoryType type, String title);

	PluginManager getPluginManager();

	ServicesManager getServicesManager();
}
