// Stand-in for the Bukkit API (stubs/, not shipped): the server that Bukkit's static calls reach.
package org.bukkit;

import java.util.Collection;
import java.util.List;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {

	ConsoleCommandSender getConsoleSender();

	Collection<? extends Player> getOnlinePlayers();

	List<World> getWorlds();

	BukkitScheduler getScheduler();
}
