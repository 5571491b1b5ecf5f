// Stand-in for the Bukkit API: a plug-in's base class.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
	private Server server;
	private PluginDescriptionFile description;
	private FileConfiguration config;

	// The server sets the plug-in up before onEnable
	public final void init(final Server server, final PluginDescriptionFile description, final File dataFolder) throws IOException {
		this.server = server;
		this.description = description;
		config = new FileConfiguration(new File(dataFolder, "config.yml"));
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public Server getServer() {
		return server;
	}

	public FileConfiguration getConfig() {
		return config;
	}

	/**
	 * A failed write throws here, where Bukkit logs it and returns.
	 */
	public void saveConfig() {
		config.save();
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(final CommandSender sender, final Command command, final String label, final String[] args) {
		return false;
	}
}
