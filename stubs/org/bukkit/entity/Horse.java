// Bukkit stand-in.
package org.bukkit.entity;

/**
 * Leaves out InventoryHolder, which Bukkit's Horse also is.
 */
public interface Horse extends LivingEntity, Vehicle, Tameable {
}
