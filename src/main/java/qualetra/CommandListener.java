/*
 * Handles the qualetra command by its argument count: none prints a version banner, one shows help
 * or reloads the config, and two or more print an invalid-command notice. Every branch reads the
 * language setting from the plugin config again. Each reply is either built-in English or Spanish
 * text or, for custom, a config string with & colour codes translated. The method always returns
 * true, so the server never answers with the command's usage line.
 */
package qualetra;

import java.util.List;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Executor for /qualetra. The language setting chooses between the built-in English and Spanish
 * texts and the config-supplied custom texts.
 */
public class CommandListener implements CommandExecutor{
	/**
	 * Owning plugin, used both to read the config and to call reloadConfig.
	 */
	private Main plugin;
	public CommandListener(Main plugin) {
	  this.plugin = plugin;
	}
	
	public Logger log = Bukkit.getLogger();
	/**
	 * Put before the English and Spanish error replies, since custom texts carry their own
	 * formatting.
	 */
	String mentionerprefix = ChatColor.YELLOW + "[" + ChatColor.GREEN + "Qualetra" + ChatColor.YELLOW + "]";
	
	@Override
	public boolean onCommand (CommandSender cmds, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("qualetra")) {
			
			if (args.length == 0) {
				
				
				// The banner has no custom form, so custom shares the English text. A language
				// value outside en, es and custom fails every test and the sender gets no reply.
				if (plugin.getConfig().getString("language").equalsIgnoreCase("en") || plugin.getConfig().getString("language").equalsIgnoreCase("custom")) {
					cmds.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "Qualetra V 0.2.0 by ExampleDev (ExamplePlayer ingame)");
					cmds.sendMessage(ChatColor.AQUA + "/qualetra ? to see plugin usage and commands");
					cmds.sendMessage(ChatColor.YELLOW +"www.youtube.com/user/ExampleDev");
				} else
					if (plugin.getConfig().getString("language").equalsIgnoreCase("es")) {
					cmds.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "Qualetra V 0.2.0 por ExampleDev (ExamplePlayer en Minecraft)");
					cmds.sendMessage(ChatColor.AQUA + "/qualetra ? para ver informacion del plugin");
					cmds.sendMessage(ChatColor.YELLOW + "www.youtube.com/user/ExampleDev");
				}
			} else 
				if (args.length == 1) {	
				
					// "?" must match exactly while "help" ignores case. An unknown single argument
					// such as "foo" matches neither this test nor reload and gets no reply.
					if (args[0].equals("?") || args[0].equalsIgnoreCase("help")) {
					
					if (plugin.getConfig().getString("language").equalsIgnoreCase("en")) {
						cmds.sendMessage(ChatColor.GREEN + "Qualetra is a plugin to notify players when they are mentioned in chat with a sound");
						cmds.sendMessage("");
						cmds.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "Qualetra commands:");
						cmds.sendMessage(ChatColor.GREEN + "/qualetra help");
						cmds.sendMessage(ChatColor.GREEN + "/qualetra reload");
					} else 
						if (plugin.getConfig().getString("language").equalsIgnoreCase("es")) {
						cmds.sendMessage(ChatColor.GREEN + "Qualetra es un plugin para notificar a los jugadores cuando son mencionados con un sonido");
						cmds.sendMessage("");
						cmds.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "Comandos de Qualetra");
						cmds.sendMessage(ChatColor.GREEN + "/qualetra help");
						cmds.sendMessage(ChatColor.GREEN + "/qualetra reload");
					} else 
						if (plugin.getConfig().getString("language").equalsIgnoreCase("custom")) {
						// Each list entry becomes one chat line, in list order. An absent or empty
						// list sends nothing.
						List<String> mentionerhelpl = plugin.getConfig().getStringList("mentionerhelp");
						for(String mentionerhelp : mentionerhelpl) {
							mentionerhelp = ChatColor.translateAlternateColorCodes('&', mentionerhelp);
							cmds.sendMessage(mentionerhelp);
						}
						// Returns early, with the same result the shared return at the end would
						// give.
						return true;
					} 			
				} else 
					if (args[0].equalsIgnoreCase("reload")) {
						// Only senders with qualetra.admin can reload. reloadConfig rereads the
						// file from disk, so the language checks below use the newly loaded value.
						if (cmds.hasPermission("qualetra.admin")) {
							plugin.reloadConfig();
							
							if (plugin.getConfig().getString("language").equalsIgnoreCase("en")) {
								log.info("Qualetra V 1.0-ALPHA is reloading the configuration files!");
								cmds.sendMessage(ChatColor.GREEN + "Qualetra V 1.0-ALPHA is reloading the configuration files!");
							} else 
								if (plugin.getConfig().getString("language").equalsIgnoreCase("es")) {
								log.info("Qualetra V 1.0-ALPHA esta recargando la configuracion!");
								cmds.sendMessage(ChatColor.GREEN + "Qualetra V 1.0-ALPHA esta recargando la configuracion!");
							} else 
								if (plugin.getConfig().getString("language").equalsIgnoreCase("custom")) {
								String reload = plugin.getConfig().getString("reload");
								reload = ChatColor.translateAlternateColorCodes('&', reload);
								cmds.sendMessage(reload);
								// The log line is taken from reloadlog as written, with no colour
								// translation, while the chat line uses reload.
								String reloadlog = plugin.getConfig().getString("reloadlog");
								log.info(reloadlog);
								}
						} else
							if (plugin.getConfig().getString("language").equalsIgnoreCase("en")) {
							// Reached only when the sender lacks qualetra.admin, so the config has
							// not been reloaded and the language comes from the old values.
							cmds.sendMessage(mentionerprefix + ChatColor.DARK_RED + " Im sorry, but you don't have the permission to execute this command!");
						} else	
							if (plugin.getConfig().getString("language").equalsIgnoreCase("es"))	{
							cmds.sendMessage(mentionerprefix + ChatColor.DARK_RED+ " Lo siento, pero no tienes permisos para ejecutar este comando!!");
						} else
							if (plugin.getConfig().getString("language").equalsIgnoreCase("custom")) {
							String nopermission = plugin.getConfig().getString("nopermission");
							nopermission = ChatColor.translateAlternateColorCodes('&', nopermission);
							cmds.sendMessage(nopermission);
						}
				} // end of /qualetra reload!
			} else { 
				//end of args 1
				
				if (args.length >= 2) {
					if (plugin.getConfig().getString("language").equalsIgnoreCase("en")) {
						cmds.sendMessage(mentionerprefix + ChatColor.RED + " Oops, I think this command is not valid!");
						cmds.sendMessage(mentionerprefix + ChatColor.AQUA + " /qualetra ? for help");
					} else
						if (plugin.getConfig().getString("language").equalsIgnoreCase("es")) {
						cmds.sendMessage(mentionerprefix + ChatColor.RED + " Creo que este comando no es valido!");
						cmds.sendMessage(mentionerprefix + ChatColor.AQUA + " /qualetra ? para informacion de Qualetra!");
					} else
						if (plugin.getConfig().getString("language").equalsIgnoreCase("custom")) {
						String novalidarg = plugin.getConfig().getString("novalidarg");
						novalidarg = ChatColor.translateAlternateColorCodes('&', novalidarg);
						cmds.sendMessage(novalidarg);
					}
				} 
			}
		} //end of if command is qualetra
		
		return true;
	}
}
