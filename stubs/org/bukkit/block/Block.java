// Stand-in for the Bukkit API.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {
	private final int y;

	public Block(int y) { this.y = y; }

	public Block getRelative(BlockFace face) { return new Block(y + face.modY); }

	/**
	 * Type depends on height alone, grass below y 64 and air above, unlike Bukkit.
	 */
	public Material getType() { return y < 64 ? Material.GRASS : Material.AIR; }
}
