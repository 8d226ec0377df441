// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

public final class FireworkEffect {
	public enum Type { BALL, BALL_LARGE, STAR, BURST, CREEPER }

	private Type type = Type.BALL;
	private final List<Color> colors = new ArrayList<Color>();

	public static Builder builder() { return new Builder(); }

	public static final class Builder {
		private final FireworkEffect effect = new FireworkEffect();

		public Builder with(Type type) { effect.type = type; return this; }

		public Builder withColor(Color color) { effect.colors.add(color); return this; }

		/**
		 * Builds with no colour too; Bukkit's build throws IllegalStateException then.
		 */
		public FireworkEffect build() { return effect; }
	}
}
