// Stand-in for the Bukkit API (stubs/, not shipped).
package org.bukkit.command;

public interface CommandMap {

	boolean register(String fallbackPrefix, Command command);

	/** Runs the command that the line's first word names; false when none is registered under it. */
	boolean dispatch(CommandSender sender, String commandLine);
}
