// Bukkit stand-in.
package org.bukkit.entity;

/**
 * Declares only isTamed; Bukkit's Tameable also has setTamed, getOwner and setOwner.
 */
public interface Tameable extends Entity {
	boolean isTamed();
}
