// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.block.Block;

public class Location {
	private final World world;
	private final double x, y, z;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() { return world; }

	/**
	 * Uses only y; Bukkit's getBlock uses world, x, y and z.
	 */
	public Block getBlock() { return new Block((int) Math.floor(y)); }

	@Override
	public String toString() { return x + "," + y + "," + z; }
}
