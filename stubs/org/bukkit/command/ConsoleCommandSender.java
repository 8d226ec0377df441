// Stand-in for the Bukkit API.
package org.bukkit.command;

import org.bukkit.Bukkit;

// Has every permission and prints messages as they are
public class ConsoleCommandSender implements CommandSender {
	@Override
	public void sendMessage(String message) { Bukkit.getServer().out.println(message); }

	@Override
	public boolean hasPermission(String permission) { return true; }
}
