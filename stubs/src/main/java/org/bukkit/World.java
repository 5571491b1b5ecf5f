// Stand-in for the Bukkit API: a world of blocks.
package org.bukkit;

import org.bukkit.block.Block;

public record World(String name) {

	public String getName() {
		return name;
	}

	public Block getBlockAt(final int x, final int y, final int z) {
		return () -> new Location(this, x, y, z);
	}
}
