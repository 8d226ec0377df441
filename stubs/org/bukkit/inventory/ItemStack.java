// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack implements Cloneable {
	private final Material type;
	private int amount = 1;
	private ItemMeta meta;

	public ItemStack(Material type) { this.type = type; }

	public Material getType() { return type; }

	public int getAmount() { return amount; }

	public void setAmount(int amount) { this.amount = amount; }

	public boolean hasItemMeta() { return meta != null; }

	// A copy: changes count once it is set back with setItemMeta
	public ItemMeta getItemMeta() {
		if (meta != null) return meta.clone();
		// AIR gets an empty meta; Bukkit's getItemMeta gives null for AIR.
		return type == Material.FIREWORK ? new FireworkMeta() : new ItemMeta();
	}

	public void setItemMeta(ItemMeta meta) { this.meta = meta == null ? null : meta.clone(); }

	@Override
	public ItemStack clone() {
		ItemStack item = new ItemStack(type);
		item.amount = amount;
		item.setItemMeta(meta);
		return item;
	}

	@Override
	public String toString() { return amount + "x " + (meta == null ? type : meta.getDisplayName()); }
}
