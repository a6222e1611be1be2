// Stand-in for the Bukkit API (org.bukkit.World): only the members SwiftHelp calls.
package org.bukkit;

import org.bukkit.entity.EntityType;

public interface World {
	String getName();

	Location getSpawnLocation();

	/**
	 * Returns nothing here; Bukkit's returns the spawned Entity.
	 */
	void spawnEntity(Location location, EntityType type);
}
