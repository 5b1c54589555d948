// Stand-in for the Bukkit API (stubs/, not shipped).
package org.bukkit.plugin;

public interface Plugin {

	void onEnable();

	void onDisable();
}
