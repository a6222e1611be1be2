// Stand-in for the Bukkit API (org.bukkit.Bukkit): only the members SwiftHelp calls.
package org.bukkit;

/** Holds the running server for static callers. */
public final class Bukkit {
	private static Server server;

	private Bukkit() {
	}

	public static Server getServer() {
		return server;
	}

	/**
	 * A second server may be set here, unlike Bukkit, which refuses to redefine its server.
	 */
	public static void setServer(Server server) {
		Bukkit.server = server;
	}

	public static World getWorld(String name) {
		return server.getWorld(name);
	}
}
