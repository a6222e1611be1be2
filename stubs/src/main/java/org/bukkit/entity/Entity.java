// Stand-in for the Bukkit API (org.bukkit.entity.Entity): only the members SwiftHelp calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public interface Entity {
	Location getLocation();

	World getWorld();

	boolean teleport(Location location);

	boolean teleport(Entity destination);
}
