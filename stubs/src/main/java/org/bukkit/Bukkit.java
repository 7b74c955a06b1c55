package org.bukkit;

import java.util.logging.Logger;

/**
 * Stand-in for the server's API, not the real one: the running server and its logger.
 */
public final class Bukkit {
	private static final Logger logger = Logger.getLogger("Server");
	static Server server;

	public static Server getServer() {
		return server;
	}

	public static Logger getLogger() {
		return logger;
	}
}
