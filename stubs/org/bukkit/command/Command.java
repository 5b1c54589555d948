// Stand-in for the Bukkit API (stubs/, not shipped).
package org.bukkit.command;

import java.util.List;

public abstract class Command {

	private final String name;
	private final List<String> aliases;

	/**
	 * Drops description and usage, which Bukkit's Command keeps.
	 */
	protected Command(String name, String description, String usageMessage, List<String> aliases) {
		this.name = name;
		this.aliases = aliases;
	}

	public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);

	public String getName() {
		return name;
	}

	public List<String> getAliases() {
		return aliases;
	}
}
