// Stand-in for the Bukkit API (org.bukkit.inventory.InventoryHolder): what an inventory belongs to.
package org.bukkit.inventory;

public interface InventoryHolder {
}
