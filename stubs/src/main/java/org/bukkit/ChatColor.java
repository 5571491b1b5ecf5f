// Stand-in for the Bukkit API: the one chat colour FoWarp uses.
package org.bukkit;

public enum ChatColor {
	AQUA;

	@Override
	public String toString() {
		return "\u00A7b";
	}
}
