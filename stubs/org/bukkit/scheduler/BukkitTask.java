// Stand-in for the Bukkit API (stubs/, not shipped).
package org.bukkit.scheduler;

public interface BukkitTask {

	void cancel();
}
