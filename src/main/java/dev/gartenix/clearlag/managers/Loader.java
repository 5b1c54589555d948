/*
 * Creates the FileManager and registers two YAML files, config and messages, under
 * plugins/AdvancedClearLag. For each file it loads the file, declares default values, turns on
 * copyDefaults and saves. Keys missing from disk are written with their defaults, and values
 * already in the file are kept. Each file is then added to the FileManager, where other classes
 * look it up by the names "config" and "messages".
 */
package dev.gartenix.clearlag.managers;

import dev.gartenix.clearlag.filemanager.ConfigurationFile;
import dev.gartenix.clearlag.filemanager.FileManager;

import java.util.ArrayList;
import java.util.Arrays;

public class Loader {

	private FileManager fm = null;

	public Loader(){

		fm = new FileManager();

		// The constructor argument is the lookup key, and the second setFile argument is the file
		// name; both are "config" here.
		ConfigurationFile config = new ConfigurationFile("config");
		config.setFile("plugins/AdvancedClearLag", "config");
		// The default of 900 seconds is 15 minutes between clears.
		config.getConfiguration().addDefault("ClearDelayInSeconds", 900);
		// This is stored as a list of integers, so several warning times can be listed.
		config.getConfiguration().addDefault("WarningSeconds", Arrays.asList(30));
		config.getConfiguration().addDefault("ToClear.Mobs.CustomNames", true);
		config.getConfiguration().addDefault("ToClear.Mobs.NonCustomNames", true);
		config.getConfiguration().addDefault("ToClear.Mobs.Monsters", true);
		config.getConfiguration().addDefault("ToClear.Mobs.Animals", true);
		config.getConfiguration().addDefault("ToClear.Items.OnGround", true);
		config.getConfiguration().addDefault("ToClear.Items.InAir", false);
		config.getConfiguration().addDefault("ToClear.Arrows", true);
		config.getConfiguration().addDefault("ToClear.EndMonuments.Crystal", true);
		config.getConfiguration().addDefault("ToClear.EndMonuments.Pearl", true);
		config.getConfiguration().addDefault("ToClear.EndMonuments.Signal", true);
		config.getConfiguration().addDefault("ToClear.Eggs", false);
		config.getConfiguration().addDefault("ToClear.Fallingblock", true);
		config.getConfiguration().addDefault("ToClear.Minecart.Normal", true);
		config.getConfiguration().addDefault("ToClear.Minecart.Chest", true);
		config.getConfiguration().addDefault("ToClear.Minecart.Command", true);
		config.getConfiguration().addDefault("ToClear.Minecart.Furnace", true);
		config.getConfiguration().addDefault("ToClear.Minecart.Hopper", true);
		config.getConfiguration().addDefault("ToClear.Minecart.Mobspawner", true);
		config.getConfiguration().addDefault("ToClear.Minecart.TNT", true);
		// An empty list means every loaded world is cleared, because clearLag skips only worlds
		// whose names are listed.
		config.getConfiguration().addDefault("DisabledWorlds", new ArrayList<String>());
		// onEnable reads these four keys to name and alias the two commands, so editing them
		// changes the commands at the next enable.
		config.getConfiguration().addDefault("Commands.ClearLag.MainCommand", "clearlag");
		config.getConfiguration().addDefault("Commands.ClearLag.Aliases", Arrays.asList("cl", "acl"));
		config.getConfiguration().addDefault("Commands.CheckClearLag.MainCommand", "checkclearlag");
		config.getConfiguration().addDefault("Commands.CheckClearLag.Aliases", Arrays.asList("ccl", "check"));
		// Without copyDefaults, save would not write the default keys into the file, although
		// reads would still fall back to them.
		config.getConfiguration().options().copyDefaults(true);
		config.save();
		fm.addConfigurationFile(config);

		ConfigurationFile messages = new ConfigurationFile("messages");
		messages.setFile("plugins/AdvancedClearLag", "messages");
		// The "&" codes are passed through Utils.colorCode by Messages.
		messages.getConfiguration().addDefault("General.Prefix", "&8[&6AdvancedClearLag&8] &r");
		messages.getConfiguration().addDefault("General.NoPermission", "&4Sorry, but you dont have permissions to do that!");
		messages.getConfiguration().addDefault("Command.ClearLag", "&aYou removed &6{count} &aentities in the world(s): &e{worlds}");
		// "#/#" splits this into separate chat lines in Messages.getMessages. The default sends
		// "&6Next entity-clear:" and then "&e{time}".
		messages.getConfiguration().addDefault("Command.CheckClearLag", "&6Next entity-clear:#/#&e{time}");
		messages.getConfiguration().addDefault("Broadcast.Warning", "&4&lWarning! &r&7The ClearLag appears in &e{time}&7!");
		messages.getConfiguration().addDefault("Broadcast.ClearLag", "&2&lA total amount of &6&l{count} entities &2&lhas been removed!");
		// Messages.getTimeLayout fills {timenumber} and {timetype}, taking the type word from
		// Time.Types.<type>.
		messages.getConfiguration().addDefault("Time.Layout", "{timenumber} {timetype}");
		messages.getConfiguration().addDefault("Time.Separator", ", ");
		messages.getConfiguration().addDefault("Time.Types.Seconds", "Seconds");
		messages.getConfiguration().addDefault("Time.Types.Minutes", "Minutes");
		messages.getConfiguration().addDefault("Time.Types.Hours", "Hours");
		messages.getConfiguration().addDefault("Time.Types.Days", "Days");
		messages.getConfiguration().options().copyDefaults(true);
		messages.save();
		fm.addConfigurationFile(messages);

	}

	public FileManager getFileManager(){
		return fm;
	}

}
