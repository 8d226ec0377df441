// Stand-in for the Bukkit API.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final Map<Listener, JavaPlugin> listeners = new LinkedHashMap<Listener, JavaPlugin>();

	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.put(listener, plugin); }

	// Calls each @EventHandler method whose parameter takes the event
	public void callEvent(Event event) throws ReflectiveOperationException {
		for (Listener listener : new ArrayList<Listener>(listeners.keySet())) {
			for (Method m : listener.getClass().getMethods()) {
				if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) {
					// A handler's exception escapes wrapped; Bukkit logs it and goes on.
					m.invoke(listener, event);
				}
			}
		}
	}

	// Drops the plug-in's listeners and cancels its tasks
	public void disablePlugin(JavaPlugin plugin) {
		// Never calls onDisable, unlike Bukkit's disablePlugin.
		listeners.values().removeIf(plugin::equals);
		Bukkit.getServer().tasks.removeIf(task -> task.getOwner() == plugin);
	}

	public void enablePlugin(JavaPlugin plugin) { plugin.onEnable(); }
}
