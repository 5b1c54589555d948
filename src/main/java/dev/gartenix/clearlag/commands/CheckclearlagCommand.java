/*
 * Answers a player's check command with the time left until the next entity clear, taken in
 * seconds from the plug-in's manager and written out by Utils.formatTime, or with the
 * no-permission message; only acl.checkclearlag or acl.* grants it.
 */
package dev.gartenix.clearlag.commands;

import dev.gartenix.clearlag.AdvancedClearLag;
import dev.gartenix.clearlag.commandapi.AbstractCommand;
import dev.gartenix.clearlag.managers.Messages;
import dev.gartenix.clearlag.managers.Utils;

import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CheckclearlagCommand extends AbstractCommand{

	public CheckclearlagCommand(String command, String usage, String description, List<String> aliases) {
		super(command, usage, description, aliases);
	}

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label,
			String[] args) {
		// Senders that are not players, such as the console, get no reply.
		if(!(cs instanceof Player)){ return true;}
		Player p = (Player)cs;
		if(p.hasPermission("acl.checkclearlag") || p.hasPermission("acl.*")){
			String time = new Utils().formatTime(AdvancedClearLag.getManager().getSeconds());
			// The time is the only value this message fills; the count and worlds arguments are
			// left at 0 and an empty string.
			new Messages().sendMessage(p, new Messages().getCommand_checkclearlag(), 0, "", time);
			return false;
		}
		else{
			new Messages().sendMessage(p, new Messages().getGeneral_nopermission(), 0, "", "");
			return false;
		}
	}

}
