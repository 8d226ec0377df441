// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.inventory.meta.FireworkMeta;

public class Firework extends Entity {
	private FireworkMeta meta;

	public Firework(Location location) { super("Firework", location); }

	public void setFireworkMeta(FireworkMeta meta) { this.meta = meta.clone(); }

	public void setPassenger(Entity passenger) {
		// Only prints a line; no passenger is mounted, unlike Bukkit.
		Bukkit.getServer().out.println("firework (power " + meta.getPower() + ", " + meta.getEffects().size()
				+ " effects) carries " + passenger.getName());
	}
}
