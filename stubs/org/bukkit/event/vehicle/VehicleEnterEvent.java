// Bukkit stand-in.
package org.bukkit.event.vehicle;

import org.bukkit.entity.*;

/**
 * An interface without cancellation; Bukkit's VehicleEnterEvent is a cancellable class.
 */
public interface VehicleEnterEvent {
	Vehicle getVehicle();
	Entity getEntered();
}
