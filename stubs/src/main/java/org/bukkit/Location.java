package org.bukkit;

/**
 * Stand-in for the server's API, not the real one: where a player stands.
 */
public class Location {
}
