/*
 * Loads the clear-lag settings from the "config" configuration file into fields when an instance
 * is created, exposes them through getters, and turns '&' color codes and second counts into chat
 * text. Each new Utils queries the loaded configuration again for every key, so callers that
 * create a fresh instance see the values held at that moment. formatTime splits a second count
 * into days, hours, minutes and seconds, then builds the text from Messages layouts and
 * separators.
 */
package dev.gartenix.clearlag.managers;

import dev.gartenix.clearlag.AdvancedClearLag;

import java.util.List;

import org.bukkit.ChatColor;

public class Utils {

	/**
	 * Bukkit's getInt returns 0 when the key is absent, which would make the restarted countdown
	 * reach zero on its first tick.
	 */
	private Integer cleardelay = AdvancedClearLag.getLoader().getFileManager().getConfigurationFile("config").getConfiguration().getInt("ClearDelayInSeconds");
	/**
	 * Remaining-second values at which the countdown task broadcasts a warning; getIntegerList
	 * yields an empty list when the key is absent, so no warnings are sent.
	 */
	private List<Integer> warningseconds = AdvancedClearLag.getLoader().getFileManager().getConfigurationFile("config").getConfiguration().getIntegerList("WarningSeconds");
	private List<String> disabledworld = AdvancedClearLag.getLoader().getFileManager().getConfigurationFile("config").getConfiguration().getStringList("DisabledWorlds");
	
	/**
	 * getBoolean returns false for a missing key, so each flag in this group is non-null and an
	 * absent entry counts as off.
	 */
	private Boolean clear_mob_customname = AdvancedClearLag.getLoader().getFileManager().getConfigurationFile("config").getConfiguration().getBoolean("ToClear.Mobs.CustomNames");
	private Boolean clear_mob_noncustomname = AdvancedClearLag.getLoader().getFileManager().getConfigurationFile("config").getConfiguration().getBoolean("ToClear.Mobs.NonCustomNames");
	private Boolean clear_mob_monsters = AdvancedClearLag.getLoader().getFileManager().getConfigurationFile("config").getConfiguration().getBoolean("ToClear.Mobs.Monsters");
	private Boolean clear_mob_animals = AdvancedClearLag.getLoader().getFileManager().getConfigurationFile("config").getConfiguration().getBoolean("ToClear.Mobs.Animals");
	
	private Boolean clear_items_onground = AdvancedClearLag.getLoader().getFileManager().getConfigurationFile("config").getConfiguration().getBoolean("ToClear.Items.OnGround");
	private Boolean clear_items_inair = AdvancedClearLag.getLoader().getFileManager().getConfigurationFile("config").getConfiguration().getBoolean("ToClear.Items.InAir");
	
	private Boolean clear_arrow = AdvancedClearLag.getLoader().getFileManager().getConfigurationFile("config").getConfiguration().getBoolean("ToClear.Arrows");
	
	private Boolean clear_end_crystal = AdvancedClearLag.getLoader().getFileManager().getConfigurationFile("config").getConfiguration().getBoolean("ToClear.EndMonuments.Crystal");
	private Boolean clear_end_pearl = AdvancedClearLag.getLoader().getFileManager().getConfigurationFile("config").getConfiguration().getBoolean("ToClear.EndMonuments.Pearl");
	private Boolean clear_end_signal = AdvancedClearLag.getLoader().getFileManager().getConfigurationFile("config").getConfiguration().getBoolean("ToClear.EndMonuments.Signal");
	
	private Boolean clear_eggs = AdvancedClearLag.getLoader().getFileManager().getConfigurationFile("config").getConfiguration().getBoolean("ToClear.Eggs");
	
	private Boolean clear_fallingblock = AdvancedClearLag.getLoader().getFileManager().getConfigurationFile("config").getConfiguration().getBoolean("ToClear.Fallingblock");
	
	private Boolean clear_minecart_normal = AdvancedClearLag.getLoader().getFileManager().getConfigurationFile("config").getConfiguration().getBoolean("ToClear.Minecart.Normal");
	private Boolean clear_minecart_chest = AdvancedClearLag.getLoader().getFileManager().getConfigurationFile("config").getConfiguration().getBoolean("ToClear.Minecart.Chest");
	private Boolean clear_minecart_command = AdvancedClearLag.getLoader().getFileManager().getConfigurationFile("config").getConfiguration().getBoolean("ToClear.Minecart.Command");
	private Boolean clear_minecart_furnace = AdvancedClearLag.getLoader().getFileManager().getConfigurationFile("config").getConfiguration().getBoolean("ToClear.Minecart.Furnace");
	private Boolean clear_minecart_hopper = AdvancedClearLag.getLoader().getFileManager().getConfigurationFile("config").getConfiguration().getBoolean("ToClear.Minecart.Hopper");
	private Boolean clear_minecart_mobspawner = AdvancedClearLag.getLoader().getFileManager().getConfigurationFile("config").getConfiguration().getBoolean("ToClear.Minecart.Mobspawner");
	private Boolean clear_minecart_tnt = AdvancedClearLag.getLoader().getFileManager().getConfigurationFile("config").getConfiguration().getBoolean("ToClear.Minecart.TNT");
	
	public Integer getClearDelay() {
		return cleardelay;
	}
	
	public List<Integer> getWarningSeconds() {
		return warningseconds;
	}
	
	public List<String> getDisabledWorlds() {
		return disabledworld;
	}
	
	public Boolean getClear_mob_customname() {
		return clear_mob_customname;
	}
	
	public Boolean getClear_mob_noncustomname() {
		return clear_mob_noncustomname;
	}
	
	public Boolean getClear_mob_monsters() {
		return clear_mob_monsters;
	}
	
	public Boolean getClear_mob_animals() {
		return clear_mob_animals;
	}
	
	public Boolean getClear_items_onground() {
		return clear_items_onground;
	}
	
	public Boolean getClear_items_inair() {
		return clear_items_inair;
	}
	
	public Boolean getClear_arrow() {
		return clear_arrow;
	}
	
	public Boolean getClear_eggs() {
		return clear_eggs;
	}

	public Boolean getClear_end_crystal() {
		return clear_end_crystal;
	}

	public Boolean getClear_end_pearl() {
		return clear_end_pearl;
	}

	public Boolean getClear_end_signal() {
		return clear_end_signal;
	}
	
	public Boolean getClear_fallingblock() {
		return clear_fallingblock;
	}
	
	public Boolean getClear_minecart_normal() {
		return clear_minecart_normal;
	}
	
	public Boolean getClear_minecart_chest() {
		return clear_minecart_chest;
	}
	
	public Boolean getClear_minecart_command() {
		return clear_minecart_command;
	}
	
	public Boolean getClear_minecart_furnace() {
		return clear_minecart_furnace;
	}
	
	public Boolean getClear_minecart_hopper() {
		return clear_minecart_hopper;
	}
	
	public Boolean getClear_minecart_mobspawner() {
		return clear_minecart_mobspawner;
	}
	
	public Boolean getClear_minecart_tnt() {
		return clear_minecart_tnt;
	}

	
	/**
	 * Turns '&' codes into Bukkit color codes, so "&cHi" becomes "Hi" in red.
	 */
	public String colorCode(String message) {
		return ChatColor.translateAlternateColorCodes('&', message);
	}
	
	/**
	 * Builds readable text for a second count; for example, 90061 gives 1 day, 1 hour, 1 minute
	 * and 1 second, each part shaped by Messages.getTimeLayout.
	 */
	public String formatTime(Integer second) {
		
		Integer minutes = 0;
		Integer hours = 0;
		Integer days = 0;
		
		// Repeated subtraction does the division: 90061 seconds leaves 1 second and 1501 minutes.
		// Zero or negative input skips every loop.
		while(second >= 60) {
			second = second - 60;
			minutes = minutes + 1;
		}
		
		// 1501 minutes leaves 1 minute and 25 hours.
		while(minutes >= 60) {
			minutes = minutes - 60;
			hours = hours + 1;
		}
		
		// 25 hours leaves 1 hour and 1 day. Days are not folded into any larger unit.
		while(hours >= 24) {
			hours = hours - 24;
			days = days + 1;
		}
		
		// Zero parts are left out, and a separator follows a part only when a smaller unit is
		// nonzero, so 3600 gives just the hours part with no trailing separator.
		String time =
				(days > 0 ? new Messages().getTimeLayout(days, "Days") + (hours > 0 || minutes > 0 || second > 0 ? new Messages().getTime_seperator() : "") : "") +
				(hours > 0 ? new Messages().getTimeLayout(hours, "Hours") + (minutes > 0 || second > 0 ? new Messages().getTime_seperator() : "") : "") +
				(minutes > 0 ? new Messages().getTimeLayout(minutes, "Minutes") + (second > 0 ? new Messages().getTime_seperator() : "") : "") +
				(second > 0 ? new Messages().getTimeLayout(second, "Seconds") : "");
		
		// The text is empty only when every part is zero or below, as with an input of 0 or a
		// negative number, and that case shows "Now!".
		time = time.equalsIgnoreCase("") ? "Now!" : time;
		
		return time;
		
	}
}
