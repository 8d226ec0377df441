// Stand-in for the Bukkit API.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

// Runs on the server's ticks, 20 a second
public abstract class BukkitRunnable implements Runnable {
	private JavaPlugin owner;
	private long period, wait;

	public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
		this.owner = plugin;
		this.period = period;
		this.wait = delay;
		Bukkit.getServer().tasks.add(this);
	}

	public void cancel() { Bukkit.getServer().tasks.remove(this); }

	public JavaPlugin getOwner() { return owner; }

	// Called by the server once a tick
	public void tick() {
		if (--wait < 0) {
			wait = period - 1;
			run();
		}
	}
}
