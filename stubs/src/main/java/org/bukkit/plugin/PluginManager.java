/*
 * Wraps each public @EventHandler method as a handler that callEvent runs in registration order;
 * Bukkit also finds non-public ones and orders them by priority.
 */
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the server's API, not the real one: hands each event to the registered handlers
 * that take it.
 */
public class PluginManager {
	private final List<Consumer<Object>> handlers = new ArrayList<>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				handlers.add(event -> {
					if (method.getParameterTypes()[0].isInstance(event)) {
						try {
							method.invoke(listener, event);
						} catch (ReflectiveOperationException e) {
							Bukkit.getLogger().log(Level.SEVERE, "Could not pass event to " + plugin, e.getCause());
						}
					}
				});
			}
		}
	}

	public void callEvent(Object event) {
		handlers.forEach(handler -> handler.accept(event));
	}
}
