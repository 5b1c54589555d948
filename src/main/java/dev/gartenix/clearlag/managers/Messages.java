/*
 * Formats and sends the plugin's chat text. Each new instance reads the messages file through the
 * Loader in its field initializers, so AdvancedClearLag's loader must be set first. The text
 * reflects the configuration as it was loaded at that point. Sending splits a message on "#/#"
 * into lines, fills {count}, {worlds} and {time}, applies color codes and prepends the prefix.
 */
package dev.gartenix.clearlag.managers;

import dev.gartenix.clearlag.AdvancedClearLag;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.bukkit.entity.Player;

public class Messages {

	private String general_prefix = new Utils().colorCode(AdvancedClearLag.getLoader().getFileManager().getConfigurationFile("messages").getConfiguration().getString("General.Prefix"));
	private String general_nopermission = new Utils().colorCode(AdvancedClearLag.getLoader().getFileManager().getConfigurationFile("messages").getConfiguration().getString("General.NoPermission"));
	private String command_clearlag = new Utils().colorCode(AdvancedClearLag.getLoader().getFileManager().getConfigurationFile("messages").getConfiguration().getString("Command.ClearLag"));
	/**
	 * This field and time_seperator are stored without colorCode. The check message still gets
	 * colored per line when sendMessage sends it.
	 */
	private String command_checkclearlag = AdvancedClearLag.getLoader().getFileManager().getConfigurationFile("messages").getConfiguration().getString("Command.CheckClearLag");
	private String broadcast_warning = new Utils().colorCode(AdvancedClearLag.getLoader().getFileManager().getConfigurationFile("messages").getConfiguration().getString("Broadcast.Warning"));
	private String broadcast_clearlag = new Utils().colorCode(AdvancedClearLag.getLoader().getFileManager().getConfigurationFile("messages").getConfiguration().getString("Broadcast.ClearLag"));
	private String time_layout = new Utils().colorCode(AdvancedClearLag.getLoader().getFileManager().getConfigurationFile("messages").getConfiguration().getString("Time.Layout"));
	private String time_seperator = AdvancedClearLag.getLoader().getFileManager().getConfigurationFile("messages").getConfiguration().getString("Time.Separator");
	
	/**
	 * Replacement is literal and runs in the order count, time, worlds. For example, "{count} in
	 * {worlds}" with 5 and "§6world" becomes "5 in §6world".
	 */
	public String translatePlaceholder(String str, int count, String worlds, String time){
		if(str.contains("{count}")){
			str = str.replace("{count}", count+"");
		}
		if(str.contains("{time}")){
			str = str.replace("{time}", time);
		}
		if(str.contains("{worlds}")){
			str = str.replace("{worlds}", worlds);
		}
		return str;
	}
	
	public String getPrefix(){
		return general_prefix;
	}
	
	public String getBroadcast_clearlag() {
		return broadcast_clearlag;
	}

	public String getBroadcast_warning() {
		return broadcast_warning;
	}

	public String getCommand_checkclearlag() {
		return command_checkclearlag;
	}

	public String getCommand_clearlag() {
		return command_clearlag;
	}

	public String getGeneral_nopermission() {
		return general_nopermission;
	}

	public void sendMessage(Player p, String message, int count, String worlds, String time){
		// A message made only of separators, such as "#/#", gives an empty list and sends nothing.
		// A message without "#/#" always gives one line, even when it is empty.
		if(getMessages(message).size() > 0){
			for(String str : getMessages(message)){
				p.sendMessage(general_prefix+new Utils().colorCode(translatePlaceholder(str, count, worlds, time)));
			}
		}
		else{
			return;
		}
	}
	
	public void sendMessage(Collection<? extends Player> players, String message, int count, String worlds, String time){
		if(getMessages(message).size() > 0){
			for(String str : getMessages(message)){
				// Lines form the outer loop, so every player receives every line in order.
				for(Player player : players){
					player.sendMessage(general_prefix+new Utils().colorCode(translatePlaceholder(str, count, worlds, time)));
				}
			}
		}
		else{
			return;
		}
	}
	
	/**
	 * The split drops empty pieces: "a#/#b" gives [a, b], and "a#/##/#b" also gives [a, b].
	 */
	public List<String> getMessages(String str){
		if(str.contains("#/#")){
			List<String> messages = new ArrayList<String>();
			for(String split : str.split("#/#")){
				if(!(split.equalsIgnoreCase(""))){
					messages.add(split);
				}
			}
			return messages;
		}
		else{
			return Arrays.asList(str);
		}
	}
	
	/**
	 * With the default layout, (5, "Minutes") becomes "5 Minutes". The type is appended to
	 * "Time.Types.", so it should match a key there.
	 */
	public String getTimeLayout(Integer timenumber, String type){
		String layout = time_layout;
		if(layout.contains("{timenumber}")){
			layout = layout.replace("{timenumber}", timenumber+"");
		}
		if(layout.contains("{timetype}")){
			layout = layout.replace("{timetype}", getTimeType(type));
		}
		return layout;
	}
	
	/**
	 * This reads the loaded configuration on each call instead of a cached field.
	 */
	public String getTimeType(String type){
		return AdvancedClearLag.getLoader().getFileManager().getConfigurationFile("messages").getConfiguration().getString("Time.Types."+type);
	}

	public String getTime_seperator() {
		return time_seperator;
	}
	
}
