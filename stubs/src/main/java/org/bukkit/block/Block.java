// Stand-in for the Bukkit API: a block.
package org.bukkit.block;

import org.bukkit.Location;

public interface Block {

	Location getLocation();
}
