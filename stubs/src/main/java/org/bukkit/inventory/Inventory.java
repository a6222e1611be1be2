// Stand-in for the Bukkit API (org.bukkit.inventory.Inventory): SwiftHelp only creates and opens one.
package org.bukkit.inventory;

public interface Inventory {
}
