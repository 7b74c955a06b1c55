package org.bukkit;

/**
 * Stand-in for the server's API, not the real one: the chat colour and format codes.
 */
public enum ChatColor {
	GREEN('a'), AQUA('b'), YELLOW('e'), RED('c'), BOLD('l'), DARK_RED('4');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "§" + code;
	}

	public static String translateAlternateColorCodes(char alt, String text) {
		return text.replaceAll("\\Q" + alt + "\\E([0-9a-fk-orA-FK-OR])", "§$1");
	}
}
