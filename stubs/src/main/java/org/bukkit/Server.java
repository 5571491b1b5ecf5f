// Stand-in for a Bukkit server: two worlds, one plug-in, one player typing on the console.
package org.bukkit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Runs one plugin jar for one console player until "stop"; in Bukkit, Server is only an interface.
 */
public class Server {
	private final List<World> worlds = List.of(new World("world"), new World("world_nether"));
	private JavaPlugin plugin;

	public List<World> getWorlds() {
		return worlds;
	}

	public World getWorld(final String name) {
		return worlds.contains(new World(name)) ? new World(name) : null;
	}

	public JavaPlugin enable(final ClassLoader loader, final File plugins) throws Exception {
		final PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, description, new File(plugins, description.getName()));
		plugin.onEnable();
		return plugin;
	}

	// One console line: /command [args], op or tp x y z [world]
	public void dispatch(final Player player, final String line) {
		final String[] words = line.split(" ");
		final String label = line.startsWith("/") ? words[0].substring(1) : "";
		if (line.equals("op")) {
			player.setOp(true);
		} else if (words[0].equals("tp")) {
			player.teleport(new Location(words.length > 4 ? getWorld(words[4]) : worlds.get(0), Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3])));
		} else if (!plugin.getDescription().getCommands().containsKey(label)) {
			player.sendMessage("Unknown command");
		} else if (!plugin.onCommand(player, new Command(), label, Arrays.copyOfRange(words, 1, words.length))) {
			// Bukkit would send the usage text from plugin.yml, which defaults to /name, when
			// onCommand returns false.
			player.sendMessage("/" + label);
		}
	}

	public static void main(final String[] args) throws Exception {
		final Server server = new Server();
		final File plugins = new File("plugins");
		final File jar = plugins.listFiles((dir, name) -> name.endsWith(".jar"))[0];
		server.enable(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader()), plugins);
		final Player player = new Player(new Location(server.worlds.get(0), 0.5, 64, 0.5));
		final Scanner in = new Scanner(System.in);
		for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop");) {
			server.dispatch(player, line);
		}
		server.plugin.onDisable();
	}
}
