/*
 * Test host: the constructor reads plugin.yml from the given class folder, registers its commands,
 * builds the main class and calls onEnable; console turns each line into a chat event, a command,
 * a join, an op or a reload or stop call. Bukkit's Server is an interface, not a loader like this.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in host for the server, not the real one: loads one plug-in jar, enables it and runs it from
 * console lines (join NAME, op NAME, NAME: TEXT, NAME: /COMMAND ARGS, reload, stop).
 */
public class Server {
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Command> commands = new HashMap<>();
	private final JavaPlugin plugin;

	public Server(File jar) throws Exception {
		Bukkit.server = this;
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader());
		Map<String, Object> description = new Yaml().load(loader.findResource("plugin.yml").openStream());
		if (description.get("commands") instanceof Map<?, ?> declared) {
			declared.keySet().forEach(name -> commands.put(name.toString(), new Command(name.toString())));
		}
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
		plugin.init(new File(jar.getAbsoluteFile().getParentFile(), (String) description.get("name")), commands);
		plugin.onEnable();
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public void console(String line) {
		int colon = line.indexOf(": ");
		if (colon > 0) {
			Player player = players.get(line.substring(0, colon));
			String text = line.substring(colon + 2);
			if (text.startsWith("/")) {
				String[] args = text.substring(1).split(" ");
				commands.get(args[0]).execute(player, args[0], Arrays.copyOfRange(args, 1, args.length));
			} else {
				pluginManager.callEvent(new AsyncPlayerChatEvent(player, text));
			}
		} else if (line.startsWith("join ")) {
			players.put(line.substring(5), new Player(line.substring(5)));
		} else if (line.startsWith("op ")) {
			players.get(line.substring(3)).setOp(true);
		} else if (line.equals("reload")) {
			plugin.onReload();
		} else if (line.equals("stop")) {
			plugin.onDisable();
		}
	}

	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "%4$s: %5$s%6$s%n");
		Server server = new Server(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.equals("stop"); line = in.readLine()) {
			server.console(line);
		}
		server.console("stop");
	}
}
