// Stand-in for the Bukkit API (stubs/, not shipped).
package org.bukkit.plugin.java;

import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

	@Override
	public void onEnable() {
	}

	@Override
	public void onDisable() {
	}
}
