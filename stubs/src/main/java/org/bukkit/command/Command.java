package org.bukkit.command;

/**
 * Stand-in for the server's API, not the real one: a command that a plug-in declares in its
 * plugin.yml, handed to its executor.
 */
public class Command {
	private final String name;
	private CommandExecutor executor;

	public Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public boolean execute(CommandSender sender, String label, String[] args) {
		return executor.onCommand(sender, this, label, args);
	}
}
