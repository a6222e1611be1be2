// Stand-in for the Bukkit API (org.bukkit.event.inventory.InventoryType): the workstation kinds SwiftHelp opens.
package org.bukkit.event.inventory;

public enum InventoryType {
	WORKBENCH, ANVIL, ENCHANTING, BREWING, FURNACE
}
