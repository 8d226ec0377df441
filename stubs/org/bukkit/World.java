// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.inventory.ItemStack;

// Flat ground: every block below y 64 is solid
public class World {
	public Entity spawnEntity(Location location, EntityType type) { return new Firework(location); }

	public void dropItem(Location location, ItemStack item) { Bukkit.server.out.println("dropped " + item + " at " + location); }
}
