// Stand-in for the Bukkit API (org.bukkit.plugin.Plugin): SwiftHelp only looks one up and disables one.
package org.bukkit.plugin;

public interface Plugin {
}
