/*
 * Plays a configured sound and sends a notice to each online player whose name appears in a chat
 * message. Sound name, volume, pitch and language are read from the plugin config on every
 * message, so a reloaded config applies from the next chat line. The language value picks English,
 * Spanish or the config's own onmention text.
 */
package qualetra;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatEventListener implements Listener {
	
	private Main plugin;
	public ChatEventListener(Main plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void ChatEvent (AsyncPlayerChatEvent ev){
		// The match is a case-sensitive substring test, so a player named "Al" is also hit by
		// "Alex", and the sender counts too when typing their own name.
		for(Player player : Bukkit.getServer().getOnlinePlayers())
		if (ev.getMessage().contains(player.getName())) {
			String configsound = plugin.getConfig().getString("sound");
			String soundvolume = plugin.getConfig().getString("soundvolume");
			String soundtone = plugin.getConfig().getString("soundtone");
	
			// Sound.valueOf throws IllegalArgumentException for a name that is not a Sound
			// constant, and Float.valueOf throws NumberFormatException for non-numeric volume or
			// pitch text.
			player.playSound(player.getLocation(), Sound.valueOf(configsound), Float.valueOf(soundvolume), Float.valueOf(soundtone));
			
			if (plugin.getConfig().getString("language").equalsIgnoreCase("en")) {
			//English messages
			player.sendMessage(ChatColor.GREEN + "The player " + ChatColor.AQUA + ev.getPlayer().getName() + ChatColor.GREEN +" mentioned you!");
			} else 
				if (plugin.getConfig().getString("language").equalsIgnoreCase("es")) {
				//Spanish messages
				player.sendMessage(ChatColor.GREEN + "El jugador " + ChatColor.AQUA + ev.getPlayer().getName() + ChatColor.GREEN + " te ha mencionado!");
			} else 
				if (plugin.getConfig().getString("language").equalsIgnoreCase("custom")) {
				//Custom messages
				String mention = plugin.getConfig().getString("onmention");
				mention = ChatColor.translateAlternateColorCodes('&', mention);
				player.sendMessage(mention);
			}
		}
	}
}
