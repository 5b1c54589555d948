/*
 * Runs on each tick of the clear-lag countdown: it lowers the manager's remaining seconds and
 * broadcasts a warning when the new value is in WarningSeconds. At zero it stops the task, clears
 * entities, announces the count and worlds, then restarts from ClearDelayInSeconds.
 */
package dev.gartenix.clearlag.task;

import dev.gartenix.clearlag.AdvancedClearLag;
import dev.gartenix.clearlag.managers.Messages;
import dev.gartenix.clearlag.managers.Utils;

import org.bukkit.Bukkit;

public class ClearlagTask implements Runnable {

	@Override
	public void run() {
		

		// Decrementing first means the warning and zero checks both use the updated count.
		AdvancedClearLag.getManager().decrement();
		
		if(new Utils().getWarningSeconds().contains(AdvancedClearLag.getManager().getSeconds())) {
			String time = new Utils().formatTime(AdvancedClearLag.getManager().getSeconds());
			new Messages().sendMessage(Bukkit.getOnlinePlayers(), new Messages().getBroadcast_warning(), 0, "", time);
		}
		
		if(AdvancedClearLag.getManager().getSeconds() == 0) {
			AdvancedClearLag.getManager().stopTask();
			
			Integer cleared = AdvancedClearLag.getManager().clearLag();
			String worlds = AdvancedClearLag.getManager().getWorlds();
			new Messages().sendMessage(Bukkit.getOnlinePlayers(), new Messages().getBroadcast_clearlag(), cleared, worlds, "");

			// The count is reset before the restart so the new countdown begins from the
			// configured delay rather than at zero.
			AdvancedClearLag.getManager().setSeconds(new Utils().getClearDelay());
			AdvancedClearLag.getManager().startTask();
		}
		
	}

}
