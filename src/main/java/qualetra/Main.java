/*
 * Sets the plugin up at enable: registers the chat listener, writes the default config if none
 * exists, binds the command executor, then logs a start line in the configured language. Both
 * handlers are built during construction, keep a reference to the plugin and read its config only
 * when they run. The disable and reload hooks log using the same language choice.
 */
package qualetra;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	
	CommandListener listener = new CommandListener (this);
	public Logger log = Bukkit.getLogger();
	public ChatEventListener eventos = new ChatEventListener (this);
	
	public void onEnable(){
		getServer().getPluginManager().registerEvents(eventos, this);
		// Runs before the language checks below, so on a first start those checks read the config
		// copied from the jar.
		saveDefaultConfig();
		// getCommand returns null when plugin.yml declares no "qualetra" command.
		getCommand("qualetra").setExecutor(listener);
		
		if (getConfig().getString("language").equalsIgnoreCase("en")) {
			log.info("Qualetra V 0.2-STABLE is starting!");
		} else 
			if (getConfig().getString("language").equalsIgnoreCase("es")) {
			log.info("Qualetra V 0.2-ESTABLE se esta iniciando!");
		} else 
		if (getConfig().getString("language").equalsIgnoreCase("custom")) {
			log.info(getConfig().getString("mentionerenable"));
		}
	}
	
	public void onDisable(){
		if (getConfig().getString("language").equalsIgnoreCase("en")) {
			log.info("Qualetra V 0.2-STABLE was disabled!");
		} else 
			if (getConfig().getString("language").equalsIgnoreCase("es")) {
			log.info("Qualetra V 0.2-ESTABLE ha sido desactivado!");

		} else 
		if (getConfig().getString("language").equalsIgnoreCase("custom")) {
			log.info(getConfig().getString("mentionerdisable"));
		}
	}
	
	public void onReload(){
		// Writes the in-memory config back to disk before logging, and custom shares the English
		// lines here.
		saveConfig();
			
		if (getConfig().getString("language").equalsIgnoreCase("en")|| (getConfig().getString("language").equalsIgnoreCase("custom"))) {
			log.info("Qualetra V 0.2-STABLE is reloading...");
			log.warning("reloading can cause issues with Qualetra config. Avoid using it.");
		} else
			if (getConfig().getString("language").equalsIgnoreCase("es")) {
			log.info("Qualetra V 0.2-ESTABLE se esta recargando...");
			log.warning("Recargar puede causar problemas con la config de Qualetra");
		}
	}
}
