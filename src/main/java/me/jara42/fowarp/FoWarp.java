package me.jara42.fowarp;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class FoWarp extends JavaPlugin {
	
	public final Logger logger = Logger.getLogger("Minecraft");
	public static FoWarp plugin;

	/**
	 * When the plugin is disabled
	 */
	@Override
	public void onDisable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		this.logger.info(pdfFile.getName() + " has been disabled.");
	}

	/**
	 * When the plugin is enabled
	 */
	@Override
	public void onEnable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		this.logger.info(pdfFile.getName() + " " + pdfFile.getVersion()
				+ " has been enabled.");	
		//Creating config.yml
		final FileConfiguration config = getConfig();
		config.addDefault("Warp.suicide.x", 0);
		config.addDefault("Warp.suicide.y", 0);
		config.addDefault("Warp.suicide.z", 0);
		// Writes the defaults into the loaded config so saveConfig puts them in config.yml; values
		// already in the file are kept.
		config.options().copyDefaults(true);
		saveConfig();
	}

	/**
	 * When a plugin command is executed
	 */
	@Override
	public boolean onCommand(final CommandSender sender, final Command cmd, final String commandLabel, final String[] args) {
		// Only players can run these commands
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.AQUA + "Only players can use this command");
			return true;
		}
		final Player player = (Player) sender;
		//If the command is /fowarp, send a message to the player
		if (commandLabel.equalsIgnoreCase("fowarp")) {
			player.sendMessage(ChatColor.AQUA + " ======================= ");
			player.sendMessage(ChatColor.AQUA + "| FoWarp plugin by: nova17 |");
			player.sendMessage(ChatColor.AQUA + " ======================= ");
		} else
			
			
		 //If the command is /warp, teleport the player
		if (commandLabel.equalsIgnoreCase("warp")) {
			//If a parameter has been given 
			 if(args.length > 0 && args[0] != null) {
				 //Checking if the parameter is in config
				 if (getConfig().get("Warp." + args[0] + ".x") != null) {
					int x;
					int y;;
					int z;

					/*Get the Block at these coordinates (in the warp's world)
					Block block is used only to get the Location object from the
					block, and not the player's Location*/
					Block block = getServer().getWorld(getConfig().getString("Warp." + args[0] + ".world",
							getServer().getWorlds().get(0).getName())).getBlockAt(
							getConfig().getInt("Warp." + args[0] + ".x"),
							getConfig().getInt("Warp." + args[0] + ".y"),
							getConfig().getInt("Warp." + args[0] + ".z"));
					
					//Get the location and the coordinates of the Block
					Location loc = block.getLocation();
					// Block coordinates are whole numbers, so the player lands on the block's
					// corner rather than its centre. The new Location also has yaw and pitch 0.
					x = loc.getBlockX();
					y = loc.getBlockY();
				 	z = loc.getBlockZ();
				 	//Gets the world from the Location object
				 	World world = loc.getWorld();
				 	
				 	/*Creating another Location object made with the
				 	* coordinates of the Block and with the correct world*/
				 	loc = new Location(world, x, y, z);
				 	//Teleporting the player to these coordinates
				 	player.teleport(loc); 
				  
				 	/*Sending a message if the parameter is not in the config 
				 	* (warp unknown)*/ 
				 } else player.sendMessage(ChatColor.AQUA + "Unknown warp");
			//Sending a message if no parameter is given by the player
			} else player.sendMessage(ChatColor.AQUA + "Syntax: /warp [name]");	
		} else
			
			
		 //If the command is /setwarp
		if (commandLabel.equalsIgnoreCase("setwarp")) {
			//Check if a parameter has been given (warp name)
			 if(args.length > 0 && args[0] != null) {
				 //Checking if the player is an operator
				 if (player.isOp()) {
					int x;
					int y;;
					int z;
					//Get the Location of the player
					Location ploc = player.getLocation();
					// getBlockX floors the position, so a player standing at x -3.4 is stored as
					// -4.
					x = ploc.getBlockX();
					y = ploc.getBlockY();
					z = ploc.getBlockZ();
				
					//Set the coordinates in the config file
					getConfig().set("Warp." + args[0] + ".x", x);
					// Setting an existing name overwrites its coordinates. A name containing dots
					// nests deeper under Warp.
					getConfig().set("Warp." + args[0] + ".y", y);
					getConfig().set("Warp." + args[0] + ".z", z);
					getConfig().set("Warp." + args[0] + ".world", ploc.getWorld().getName());
					//Save the config
					saveConfig();
					//Send a message when the warp has been made
					player.sendMessage(ChatColor.AQUA + "Warp " + args[0] + " set");
				 } else player.sendMessage(ChatColor.AQUA + "You are not allowed to use this command");
			 } else {
				 player.sendMessage(ChatColor.AQUA + "Syntax: /setwarp [name]");
			 }
		} else
		
		//If the command is /delwarp
		if (commandLabel.equalsIgnoreCase("delwarp")) {
			//Check if a parameter has been given
			 if(args.length > 0 && args[0] != null) {
				 //Checking if the player is in operator mode
				 if (player.isOp()) {
					 //Checking if the warp exists
					 if (getConfig().get("Warp." + args[0] + ".x") != null) {
						 	//Remove the whole warp section from the config
							getConfig().set("Warp." + args[0], null);
							//Save the config
							saveConfig();
							//Send a message when the warp has been deleted
							player.sendMessage(ChatColor.AQUA + "Warp " + args[0] + " has been deleted");
							//Send a message if the warp is unknown
					 } else player.sendMessage(ChatColor.AQUA + "Unknown warp");
				 } else player.sendMessage(ChatColor.AQUA + "You are not allowed to use this command");
			//Send a message if no parameter has been given
			 } else {
				 player.sendMessage(ChatColor.AQUA + "Syntax: /delwarp [name]");
			 }
		}
		return true;
	}
}
