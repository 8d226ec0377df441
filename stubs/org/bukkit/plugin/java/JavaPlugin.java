// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin {
	private Server server;
	private File dataFolder;
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();

	// The loader's part: data folder plugins/<name>/, the commands plugin.yml declares
	public void init(Server server, File serverFolder, Map<String, Object> description) {
		this.server = server;
		this.dataFolder = new File(serverFolder, "plugins/" + description.get("name"));
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			commands.put((String) name, new PluginCommand());
		}
	}

	public Server getServer() { return server; }

	public File getDataFolder() { return dataFolder; }

	public PluginCommand getCommand(String name) { return commands.get(name); }

	public void onEnable() {
	}

	// Copies the resource out of the plug-in's classpath into the data folder
	public void saveResource(String path, boolean replace) {
		File out = new File(dataFolder, path);
		// Skips silently; Bukkit logs a warning that the file exists.
		if (out.exists() && !replace) return;
		out.getParentFile().mkdirs();
		// A resource not on the classpath gives a null stream; Bukkit's saveResource throws
		// IllegalArgumentException.
		try (InputStream in = getClass().getClassLoader().getResourceAsStream(path)) {
			Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
