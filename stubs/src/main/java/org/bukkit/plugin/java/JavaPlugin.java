/*
 * init sets the config file and command map; getConfig loads the file on first use.
 */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

/**
 * Stand-in for the server's API, not the real one: the class a plug-in's main class extends. Its
 * config.yml lies in its data folder.
 */
public abstract class JavaPlugin {
	private File configFile;
	private Map<String, Command> commands;
	private FileConfiguration config;

	public final void init(File dataFolder, Map<String, Command> commands) {
		this.configFile = new File(dataFolder, "config.yml");
		this.commands = commands;
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void saveDefaultConfig() {
		if (!configFile.exists()) {
			try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
				configFile.getParentFile().mkdirs();
				Files.copy(in, configFile.toPath());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	/**
	 * No defaults from the jar's config.yml are attached, unlike Bukkit, so keys missing from the
	 * file read as null.
	 */
	public void reloadConfig() {
		config = new FileConfiguration();
		if (configFile.exists()) {
			config.load(configFile);
		}
	}

	public void saveConfig() {
		getConfig().save(configFile);
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public void onReload() {
	}
}
