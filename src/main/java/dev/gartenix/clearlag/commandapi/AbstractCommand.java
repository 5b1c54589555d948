package dev.gartenix.clearlag.commandapi;

import java.lang.reflect.Field;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandMap;
import org.bukkit.command.CommandSender;

/**
 * Base for commands whose names are only known at run time; register wraps the subclass in a
 * Bukkit Command and adds it to the server.
 */
public abstract class AbstractCommand {

	protected final String command;
	protected final String usage;
	protected final String description;
	protected final List<String> aliases;

	public AbstractCommand(String command, String usage, String description, List<String> aliases) {
		this.command = command;
		this.usage = usage;
		this.description = description;
		this.aliases = aliases;
	}

	public void register(){
		// The names come from config.yml at run time, so the command goes straight into the
		// server's command map instead of plugin.yml.
		getCommandMap().register("advancedclearlag", new RegisteredCommand());
	}

	/**
	 * The Bukkit API gives a plug-in no public way to the command map; the server keeps it in its
	 * private field commandMap.
	 */
	private CommandMap getCommandMap(){
		try {
			// getDeclaredField searches only the server's runtime class, not its superclasses, so
			// the field has to be declared on that class itself.
			Field field = Bukkit.getServer().getClass().getDeclaredField("commandMap");
			field.setAccessible(true);
			return (CommandMap) field.get(Bukkit.getServer());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("The server's command map cannot be reached", e);
		}
	}

	public abstract boolean onCommand(CommandSender cs, Command cmd, String label, String[] args);

	private class RegisteredCommand extends Command{

		RegisteredCommand(){
			super(command, description, usage, aliases);
		}

		@Override
		public boolean execute(CommandSender cs, String label, String[] args){
			// Each dispatch of the name or an alias lands here; the subclass's result is what
			// execute returns.
			return onCommand(cs, this, label, args);
		}

	}

}
