package org.bukkit;

/**
 * Stand-in for the server's API, not the real one: the sounds a player can hear.
 */
public enum Sound {
	BLOCK_NOTE_BLOCK_PLING
}
