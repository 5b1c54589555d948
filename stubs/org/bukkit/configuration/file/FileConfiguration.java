// Stand-in for the Bukkit API (stubs/, not shipped): values in nested sections reached by dotted paths,
// falling back to the defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class FileConfiguration {

	protected final Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	public abstract String saveToString();

	public FileConfigurationOptions options() {
		return options;
	}

	public void addDefault(String path, Object value) {
		Map<String, Object> section = defaults;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			section = sectionOf(section.computeIfAbsent(keys[i], key -> new LinkedHashMap<String, Object>()));
		}
		section.put(keys[keys.length - 1], value);
	}

	private Object get(String path) {
		Object value = find(values, path);
		return value != null ? value : find(defaults, path);
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		return get(path) instanceof Number number ? number.intValue() : 0;
	}

	public boolean getBoolean(String path) {
		return get(path) instanceof Boolean value && value;
	}

	/**
	 * Adds every non-null item's text, nested lists and maps too; Bukkit's getStringList keeps
	 * only strings and primitive wrappers.
	 */
	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		if (get(path) instanceof List<?> values) {
			for (Object value : values) {
				if (value != null) {
					list.add(value.toString());
				}
			}
		}
		return list;
	}

	public List<Integer> getIntegerList(String path) {
		List<Integer> list = new ArrayList<>();
		if (get(path) instanceof List<?> values) {
			for (Object value : values) {
				// Skips numeric strings, which Bukkit's getIntegerList parses into integers.
				if (value instanceof Number number) {
					list.add(number.intValue());
				}
			}
		}
		return list;
	}

	public void save(File file) throws IOException {
		if (options.copyDefaults()) {
			copyMissing(defaults, values);
		}
		Files.createDirectories(file.getAbsoluteFile().getParentFile().toPath());
		Files.writeString(file.toPath(), saveToString(), StandardCharsets.UTF_8);
	}

	private static void copyMissing(Map<String, Object> from, Map<String, Object> to) {
		for (Map.Entry<String, Object> entry : from.entrySet()) {
			Object present = to.putIfAbsent(entry.getKey(), entry.getValue());
			if (present instanceof Map && entry.getValue() instanceof Map) {
				copyMissing(sectionOf(entry.getValue()), sectionOf(present));
			}
		}
	}

	private static Object find(Map<String, Object> section, String path) {
		Object value = section;
		for (String key : path.split("\\.")) {
			if (!(value instanceof Map)) {
				return null;
			}
			value = ((Map<?, ?>) value).get(key);
		}
		return value;
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> sectionOf(Object section) {
		return (Map<String, Object>) section;
	}
}
