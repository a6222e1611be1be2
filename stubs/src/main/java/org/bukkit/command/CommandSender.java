// Stand-in for the Bukkit API (org.bukkit.command.CommandSender): only the members SwiftHelp calls.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	boolean hasPermission(String name);

	String getName();
}
