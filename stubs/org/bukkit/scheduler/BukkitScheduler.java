// Stand-in for the Bukkit API (stubs/, not shipped).
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {

	/** Runs the task after delay ticks, then every period ticks until it is cancelled. */
	BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period);
}
