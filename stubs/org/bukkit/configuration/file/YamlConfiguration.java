// Stand-in for the Bukkit API (stubs/, not shipped): reads and writes its values through snakeyaml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	/** A missing file gives an empty configuration. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration configuration = new YamlConfiguration();
		if (file.isFile()) {
			try {
				// Malformed YAML throws here; Bukkit logs it instead.
				Object loaded = new Yaml().load(Files.readString(file.toPath(), StandardCharsets.UTF_8));
				if (loaded instanceof Map<?, ?> map) {
					map.forEach((key, value) -> configuration.values.put(String.valueOf(key), value));
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return configuration;
	}

	@Override
	public String saveToString() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		return new Yaml(options).dump(values);
	}
}
