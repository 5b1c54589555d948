// Stand-in for the Bukkit API (stubs/, not shipped).
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
}
