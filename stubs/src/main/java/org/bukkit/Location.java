// Stand-in for the Bukkit API: a position in a world.
package org.bukkit;

public record Location(World world, double x, double y, double z) {

	public World getWorld() {
		return world;
	}

	public int getBlockX() {
		return (int) Math.floor(x);
	}

	public int getBlockY() {
		return (int) Math.floor(y);
	}

	public int getBlockZ() {
		return (int) Math.floor(z);
	}
}
