/*
 * Keeps the registered files in insertion order and finds one by name, ignoring case. The first
 * match wins, and an unknown name gives null.
 */
package dev.gartenix.clearlag.filemanager;

import java.util.ArrayList;
import java.util.List;

public class FileManager {

	private List<ConfigurationFile> cf = new ArrayList<ConfigurationFile>();
	
	public void addConfigurationFile(ConfigurationFile cffile){
		cf.add(cffile);
	}
	
	public ConfigurationFile getConfigurationFile(String name){
		for(ConfigurationFile cffile : cf){
			if(cffile.getName().equalsIgnoreCase(name)){
				return cffile;
			}
		}
		return null;
	}
	
}
