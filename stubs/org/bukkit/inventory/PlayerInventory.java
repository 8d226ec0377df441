// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import org.bukkit.Material;

// 36 slots; the item in hand is slot 0
public class PlayerInventory {
	private final ItemStack[] contents = new ItemStack[36];

	public int getSize() { return contents.length; }

	public ItemStack[] getContents() { return contents.clone(); }

	// Into the first empty slot
	public void addItem(ItemStack item) {
		for (int i = 0; i < contents.length; i++) {
			if (contents[i] == null) {
				contents[i] = item.clone();
				return;
			}
		}
	}

	public ItemStack getItemInHand() { return contents[0]; }

	// An AIR stack empties the slot
	public void setItemInHand(ItemStack item) { contents[0] = item.getType() == Material.AIR ? null : item; }
}
