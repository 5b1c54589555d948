// Stand-in for the Bukkit API (stubs/, not shipped).
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);

	boolean hasPermission(String name);
}
