// Stand-in for the Bukkit API (org.bukkit.plugin.ServicesManager): only the members SwiftHelp calls.
package org.bukkit.plugin;

public interface ServicesManager {
	/** The registered provider of that service, or null. */
	<T> RegisteredServiceProvider<T> getRegistration(Class<T> service);
}
