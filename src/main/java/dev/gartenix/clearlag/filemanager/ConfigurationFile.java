/*
 * Wraps one named YAML file. The name given at construction is the lookup key. setFile binds the
 * file and loads it, so getFile and getConfiguration return null until it is called. save writes
 * the configuration back and prints any IOException instead of throwing it.
 */
package dev.gartenix.clearlag.filemanager;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigurationFile {

	private String name;
	private File file;
	private FileConfiguration cfg;
	
	public ConfigurationFile(String name){
		this.name = name;
	}
	
	public void setFile(String path, String name){
		// ".yml" is appended, so ("plugins/AdvancedClearLag", "config") points at
		// plugins/AdvancedClearLag/config.yml.
		this.file = new File(path, name + ".yml");
		this.cfg = YamlConfiguration.loadConfiguration(file);
	}
	
	public File getFile(){
		return file;
	}
	
	public FileConfiguration getConfiguration(){
		return cfg;
	}
	
	public String getName(){
		return name;
	}
	
	public void save(){
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
}
