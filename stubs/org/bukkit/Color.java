// Stand-in for the Bukkit API.
package org.bukkit;

public final class Color {
	private final int rgb;

	private Color(int rgb) { this.rgb = rgb; }

	public static Color fromRGB(int r, int g, int b) { return new Color(r << 16 | g << 8 | b); }
}
