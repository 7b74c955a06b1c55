package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

/**
 * Stand-in for the server's API, not the real one: an online player, who sees on standard output
 * what is sent to him.
 */
public class Player implements CommandSender {
	private final String name;
	private final Location location = new Location();
	private boolean op;

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Location getLocation() {
		return location;
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		System.out.println("sound for " + name + ": " + sound + " volume " + volume + " pitch " + pitch);
	}

	public void sendMessage(String message) {
		System.out.println("to " + name + ": " + message);
	}

	public boolean hasPermission(String permission) {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}
}
