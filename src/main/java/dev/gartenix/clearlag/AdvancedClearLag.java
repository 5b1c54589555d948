/*
 * Boots the plugin and shares its core objects through static fields. On enable it stores itself,
 * builds the Loader, which writes and loads the config and messages files, and builds the ClearLag
 * manager. It then registers two commands whose names and aliases come from config, logs to the
 * console and starts the countdown task. Other classes reach these objects through the static
 * getters, so they work only after onEnable has run in this order.
 */
package dev.gartenix.clearlag;

import dev.gartenix.clearlag.commandapi.AbstractCommand;
import dev.gartenix.clearlag.commands.CheckclearlagCommand;
import dev.gartenix.clearlag.commands.ClearlagCommand;
import dev.gartenix.clearlag.managers.ClearLag;
import dev.gartenix.clearlag.managers.Loader;
import dev.gartenix.clearlag.managers.Messages;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class AdvancedClearLag extends JavaPlugin{

	public static Plugin instance;
	public static Loader loader;
	public static ClearLag clearlag;

	@Override
	public void onEnable(){
		instance = this;
		// The Loader has to exist before the Messages created below, because the field
		// initializers in Messages read the messages file through getLoader().
		loader = new Loader();
		AdvancedClearLag.clearlag = new ClearLag();
		// The usage argument is null; the name and alias list are read from keys that Loader gives
		// defaults, so they are present after a first start.
		AbstractCommand clearlag = new ClearlagCommand(getLoader().getFileManager().getConfigurationFile("config").getConfiguration().getString("Commands.ClearLag.MainCommand"), null, "Remove lagging entities", getLoader().getFileManager().getConfigurationFile("config").getConfiguration().getStringList("Commands.ClearLag.Aliases"));
		clearlag.register();
		AbstractCommand checkclearlag = new CheckclearlagCommand(getLoader().getFileManager().getConfigurationFile("config").getConfiguration().getString("Commands.CheckClearLag.MainCommand"), null, "Check when the next clearlag appears", getLoader().getFileManager().getConfigurationFile("config").getConfiguration().getStringList("Commands.CheckClearLag.Aliases"));
		checkclearlag.register();
		Bukkit.getConsoleSender().sendMessage(new Messages().getPrefix()+"§2Plugin successfully enabled!");
		// This is the only place the timer starts at enable; the clear command later stops it and
		// starts it again.
		getManager().startTask();
	}

	@Override
	public void onDisable(){
		Bukkit.getConsoleSender().sendMessage(new Messages().getPrefix()+"§4Plugin successfully disabled!");
	}

	public static Plugin getInstance(){
		return instance;
	}
	
	public static Loader getLoader(){
		return loader;
	}
	
	public static ClearLag getManager(){
		return clearlag;
	}

}
