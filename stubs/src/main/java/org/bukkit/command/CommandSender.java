package org.bukkit.command;

/**
 * Stand-in for the server's API, not the real one: who runs a command.
 */
public interface CommandSender {
	void sendMessage(String message);

	boolean hasPermission(String permission);
}
