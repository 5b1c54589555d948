// Stand-in for the Bukkit API (stubs/, not shipped).
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
