/*
 * Bukkit entry point that keeps its instance in a static field, builds the FireMeta listener from
 * config.yml, registers it and binds the lancador command to Comando.
 */
package br.com.mivevik.lancador;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	 private static Main plugin;
	    private FireMeta fireMeta;

	    public static Main getPlugin() {
	        return plugin;
	    }

	    public static void setPlugin(Main plugin) {
	        Main.plugin = plugin;
	    }

	    @Override
	    public void onEnable() {
	        // Stored first because FireMeta's constructor and Comando reach the plugin through
	        // getPlugin().
	        setPlugin(this);
	        this.setFireMeta(new FireMeta());
	        this.getServer().getPluginManager().registerEvents(this.fireMeta, this);
	        this.getCommand("lancador").setExecutor(new Comando());
	        Bukkit.getConsoleSender().sendMessage("§aeLancador foi iniciado com sucesso");
	        Bukkit.getConsoleSender().sendMessage("§aPlugin criado por Fulano");
	    }

	        

	    public FireMeta getFireMeta() {
	        return fireMeta;
	    }

	    public void setFireMeta(FireMeta fireMeta) {
	        this.fireMeta = fireMeta;
	    }
}
