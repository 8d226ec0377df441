// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public final class Bukkit {
	static Server server;

	public static Server getServer() { return server; }

	public static ConsoleCommandSender getConsoleSender() { return server.console; }

	// Online players only
	public static Player getPlayer(String name) {
		// Exact, case-blind names only; Bukkit's getPlayer also matches a name prefix.
		for (Player p : server.players) {
			if (p.getName().equalsIgnoreCase(name)) return p;
		}
		return null;
	}
}
