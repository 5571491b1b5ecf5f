// Stand-in for the Bukkit API: a player, whose messages and teleports go to the console.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private Location location;
	private boolean op;

	public Player(final Location location) {
		this.location = location;
	}

	@Override
	public void sendMessage(final String message) {
		System.out.println("< " + message);
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(final boolean op) {
		this.op = op;
	}

	public Location getLocation() {
		return location;
	}

	public void teleport(final Location location) {
		this.location = location;
		System.out.println("teleported to " + location);
	}
}
