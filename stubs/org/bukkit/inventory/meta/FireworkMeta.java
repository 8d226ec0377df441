// Stand-in for the Bukkit API.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.FireworkEffect;

public class FireworkMeta extends ItemMeta {
	private int power;
	private List<FireworkEffect> effects = new ArrayList<FireworkEffect>();

	public int getPower() { return power; }

	/**
	 * Takes any power; Bukkit's setPower throws IllegalArgumentException for a negative one.
	 */
	public void setPower(int power) { this.power = power; }

	public List<FireworkEffect> getEffects() { return new ArrayList<FireworkEffect>(effects); }

	public void addEffect(FireworkEffect effect) { effects.add(effect); }

	@Override
	public FireworkMeta clone() {
		FireworkMeta meta = (FireworkMeta) super.clone();
		meta.effects = new ArrayList<FireworkEffect>(effects);
		return meta;
	}
}
