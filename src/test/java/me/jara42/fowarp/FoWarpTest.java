/*
 * Drives the FoWarp plug-in through the stub server: start builds a fresh Server, enables the
 * plug-in named in plugin.yml with its data in a temporary folder, then feeds console lines for
 * one player. Replies to that player collect in said, and tests check them in order along with
 * where the player ended up. Within a test the folder and the player outlive a restart, so a
 * second start keeps the saved config.yml and the op flag.
 */
package me.jara42.fowarp;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FoWarpTest {
	@Rule
	public final TemporaryFolder plugins = new TemporaryFolder();
	private final List<String> said = new ArrayList<>();
	private final Player player = new Player(null) {
		@Override
		public void sendMessage(final String message) {
			// Strips the aqua code the stub ChatColor prints, so assertions compare plain text.
			said.add(message.replace("\u00A7b", ""));
		}
	};
	private Server server;

	private JavaPlugin start(final String... lines) throws Exception {
		server = new Server();
		final JavaPlugin plugin = server.enable(getClass().getClassLoader(), plugins.getRoot());
		for (final String line : lines) server.dispatch(player, line);
		return plugin;
	}

	@Test
	public void enablesAndDisables() throws Exception {
		final List<String> log = new ArrayList<>();
		// Since add returns true, each record is logged as usual as well as captured.
		Logger.getLogger("Minecraft").setFilter(record -> log.add(record.getMessage()));
		start().onDisable();
		assertEquals(List.of("FoWarp 1.0 has been enabled.", "FoWarp has been disabled."), log);
		assertEquals("{Warp.suicide.x: 0, Warp.suicide.y: 0, Warp.suicide.z: 0}\n", Files.readString(plugins.getRoot().toPath().resolve("FoWarp/config.yml")));
	}

	@Test
	public void showsBanner() throws Exception {
		start("/fowarp");
		assertEquals("| FoWarp plugin by: nova17 |", said.get(1));
	}

	@Test
	public void warpsAfterRestart() throws Exception {
		start("op", "tp -3.4 70 12.8 world_nether", "/setwarp home");
		// No op here: the same player object keeps it from the first start.
		start("tp 5 64 5", "/warp home");
		assertEquals(List.of("Warp home set"), said);
		// Warps land on block coordinates, which are floored, so -3.4 becomes -4 and 12.8 becomes
		// 12.
		assertEquals(new Location(server.getWorld("world_nether"), -4, 70, 12), player.getLocation());
	}

	@Test
	public void deletesWarp() throws Exception {
		start("op", "tp 1 2 3", "/setwarp home", "/delwarp home", "/warp home");
		assertEquals(List.of("Warp home set", "Warp home has been deleted", "Unknown warp"), said);
	}

	@Test
	public void answersMistakesOnce() throws Exception {
		start("/warp", "/setwarp", "/delwarp", "/setwarp a", "/delwarp a", "/warp a", "op", "/delwarp a", "/warp suicide").onCommand(player::sendMessage, null, "warp", null);
		// Exactly one line per mistake: if onCommand returned false, the stub server would add a
		// "/label" line here.
		assertEquals(List.of("Syntax: /warp [name]", "Syntax: /setwarp [name]", "Syntax: /delwarp [name]", "You are not allowed to use this command",
				"You are not allowed to use this command", "Unknown warp", "Unknown warp", "Only players can use this command"), said);
		assertEquals(new Location(server.getWorld("world"), 0, 0, 0), player.getLocation());
	}
}
