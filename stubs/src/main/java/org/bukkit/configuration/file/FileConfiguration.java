/*
 * Holds the parsed YAML map that the getters read and save writes back in block style.
 */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the server's API, not the real one: a plug-in's settings, read from and written to
 * a YAML file.
 */
public class FileConfiguration {
	private Map<String, Object> values = new HashMap<>();

	/**
	 * Only top-level keys are found, unlike Bukkit, which follows dotted paths into sections.
	 */
	public String getString(String path) {
		Object value = values.get(path);
		return value == null ? null : value.toString();
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		if (values.get(path) instanceof List<?> value) {
			value.forEach(item -> list.add(String.valueOf(item)));
		}
		return list;
	}

	public void load(File file) {
		try (FileReader reader = new FileReader(file)) {
			Map<String, Object> loaded = new Yaml().load(reader);
			values = loaded == null ? new HashMap<>() : loaded;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void save(File file) {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (FileWriter writer = new FileWriter(file)) {
			new Yaml(options).dump(values, writer);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
