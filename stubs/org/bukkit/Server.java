// Stand-in for the Minecraft server: loads the plug-in that plugin.yml names, then takes a session's lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public final PrintStream out;
	public final List<BukkitRunnable> tasks = new ArrayList<BukkitRunnable>();
	final List<Player> players = new ArrayList<Player>();
	final ConsoleCommandSender console = new ConsoleCommandSender();
	private final World world = new World();
	private final PluginManager pluginManager = new PluginManager();
	private final JavaPlugin plugin;

	public Server(File folder, PrintStream out) throws ReflectiveOperationException {
		this.out = out;
		// Each new Server replaces the global one, while Bukkit.setServer refuses a second server.
		Bukkit.server = this;
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, folder, description);
		pluginManager.enablePlugin(plugin);
	}

	public PluginManager getPluginManager() { return pluginManager; }

	// One line of a session, as the README lists them
	public void handle(String line) throws ReflectiveOperationException {
		String[] w = line.trim().split("\\s+");
		Player p = w.length > 1 ? Bukkit.getPlayer(w[1]) : null;
		if (w[0].equals("join")) {
			players.add(new Player(w[1], new Location(world, 0, 64, 0), new HashSet<String>(Arrays.asList(w).subList(2, w.length))));
		} else if (w[0].equals("quit")) {
			players.remove(p);
		} else if (w[0].equals("as")) {
			command(p, Arrays.copyOfRange(w, 2, w.length));
		} else if (w[0].equals("use")) {
			pluginManager.callEvent(new PlayerInteractEvent(p));
		} else if (w[0].equals("damage")) {
			EntityDamageEvent event = new EntityDamageEvent(p);
			pluginManager.callEvent(event);
			out.println(p.getName() + ": damage " + (event.isCancelled() ? "cancelled" : "taken"));
		} else if (w[0].equals("tp")) {
			p.teleport(new Location(world, 0, Double.parseDouble(w[2]), 0));
		} else if (w[0].equals("tick")) {
			for (int i = Integer.parseInt(w[1]); i > 0; i--) {
				for (BukkitRunnable task : new ArrayList<BukkitRunnable>(tasks)) task.tick();
			}
		} else if (w[0].equals("inv")) {
			ItemStack[] contents = p.getInventory().getContents();
			for (int i = 0; i < contents.length; i++) {
				if (contents[i] != null) out.println(p.getName() + " slot " + i + ": " + contents[i]);
			}
		} else if (!w[0].isEmpty()) {
			command(console, w);
		}
	}

	private void command(CommandSender sender, String[] words) {
		PluginCommand command = plugin.getCommand(words[0].toLowerCase());
		if (command == null) {
			out.println("Unknown command");
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	// Argument: the server folder, target/server by default
	public static void main(String[] args) throws Exception {
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		Server server = new Server(new File(args.length > 0 ? args[0] : "target/server"), out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
			out.println("> " + line);
			try {
				server.handle(line);
			} catch (Exception e) {
				out.println("Error: " + (e.getCause() != null ? e.getCause() : e));
			}
		}
		server.pluginManager.disablePlugin(server.plugin);
	}
}
