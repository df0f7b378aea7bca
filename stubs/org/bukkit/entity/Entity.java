// Bukkit stand-in.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.util.Vector;

/**
 * Declares only getVelocity, unlike Bukkit's Entity, which has many more methods.
 */
public interface Entity extends CommandSender {
	Vector getVelocity();
}
