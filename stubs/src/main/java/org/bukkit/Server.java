// Stand-in for a Bukkit server: one world, one plug-in, one player typing on the console.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final World world = new World();
	private JavaPlugin plugin;

	public World getWorld(final String name) {
		return name.equals("world") ? world : null;
	}

	// Enables the plug-in in loader, its data folder under plugins
	public JavaPlugin enable(final ClassLoader loader, final File plugins) throws Exception {
		final PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, description, new File(plugins, description.getName()));
		plugin.onEnable();
		return plugin;
	}

	// One console line: /command [args], op, deop or tp x y z
	public void dispatch(final Player player, final String line) {
		final String[] words = line.split(" ");
		final String label = line.startsWith("/") ? words[0].substring(1) : "";
		final Map<String, String> command = plugin.getDescription().getCommands().get(label);
		if (line.matches("(de)?op")) {
			player.setOp(line.equals("op"));
		} else if (words[0].equals("tp")) {
			player.teleport(new Location(world, Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3])));
		} else if (command == null) {
			player.sendMessage("Unknown command");
		} else if (!plugin.onCommand(player, new Command(), label, Arrays.copyOfRange(words, 1, words.length))) {
			player.sendMessage(command.get("usage"));
		}
	}

	public static void main(final String[] args) throws Exception {
		final Server server = new Server();
		final File plugins = new File("plugins");
		final File jar = plugins.listFiles((dir, name) -> name.endsWith(".jar"))[0];
		server.enable(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader()), plugins);
		final Player player = new Player("player", new Location(server.world, 0.5, 64, 0.5));
		final BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.equals("stop");) {
			server.dispatch(player, line);
		}
		server.plugin.onDisable();
	}
}
