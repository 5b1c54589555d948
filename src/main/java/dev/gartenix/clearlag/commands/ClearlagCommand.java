/*
 * Handles the manual clear command. For a player holding acl.clearlag or acl.*, it stops the
 * countdown, removes entities and tells the sender and every online player the count and the
 * affected worlds. It then resets the countdown to the configured delay and restarts the task.
 * Non-player senders are ignored, and players without permission get the no-permission message.
 */
package dev.gartenix.clearlag.commands;

import dev.gartenix.clearlag.AdvancedClearLag;
import dev.gartenix.clearlag.commandapi.AbstractCommand;
import dev.gartenix.clearlag.managers.Messages;
import dev.gartenix.clearlag.managers.Utils;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ClearlagCommand extends AbstractCommand{

	public ClearlagCommand(String command, String usage, String description, List<String> aliases) {
		super(command, usage, description, aliases);
	}

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label,
			String[] args) {
		// The console and other non-player senders get no reply at all.
		if(!(cs instanceof Player)){ return true;}
		Player p = (Player)cs;
		if(p.hasPermission("acl.clearlag") || p.hasPermission("acl.*")){
			// The timer is stopped first and started again after setSeconds, so only one timer
			// runs and the next automatic clear is a full delay away.
			AdvancedClearLag.getManager().stopTask();
			Integer cleared = AdvancedClearLag.getManager().clearLag();
			String worlds = AdvancedClearLag.getManager().getWorlds();
			new Messages().sendMessage(p, new Messages().getCommand_clearlag(), cleared, worlds, "");
			new Messages().sendMessage(Bukkit.getOnlinePlayers(), new Messages().getBroadcast_clearlag(), cleared, worlds, "");
			AdvancedClearLag.getManager().setSeconds(new Utils().getClearDelay());
			AdvancedClearLag.getManager().startTask();
			return false;
		}
		else{
			new Messages().sendMessage(p, new Messages().getGeneral_nopermission(), 0, "", "");
			return false;
		}
	}

}
