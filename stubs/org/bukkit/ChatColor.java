// Bukkit stand-in.
package org.bukkit;

public class ChatColor {
	/**
	 * These are plain strings here; Bukkit's ChatColor is an enum whose toString gives these
	 * codes.
	 */
	public static final String YELLOW = "\u00a7e", AQUA = "\u00a7b", RED = "\u00a7c";
}
