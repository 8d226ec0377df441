// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends Entity implements CommandSender {
	private final Set<String> permissions;
	private final PlayerInventory inventory = new PlayerInventory();

	public Player(String name, Location location, Set<String> permissions) {
		super(name, location);
		this.permissions = permissions;
	}

	/**
	 * Prints to server output with the name prefixed, unlike Bukkit, which sends it to the
	 * player's client.
	 */
	@Override
	public void sendMessage(String message) { Bukkit.getServer().out.println("[" + getName() + "] " + message); }

	@Override
	public boolean hasPermission(String permission) { return permissions.contains(permission); }

	public boolean isOnline() { return Bukkit.getPlayer(getName()) == this; }

	public PlayerInventory getInventory() { return inventory; }

	public ItemStack getItemInHand() { return inventory.getItemInHand(); }

	public void setItemInHand(ItemStack item) { inventory.setItemInHand(item); }
}
