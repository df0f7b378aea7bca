// Bukkit stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public interface EntityDamageEvent {
	/**
	 * Only BASE here; Bukkit's DamageModifier also lists ARMOR, BLOCKING, MAGIC and more.
	 */
	enum DamageModifier { BASE }
	Entity getEntity();
	double getOriginalDamage(DamageModifier type);
	void setDamage(double damage);
}
