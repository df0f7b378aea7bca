// Bukkit stand-in.
package org.bukkit.util;

public class Vector {
	/**
	 * Only the length is kept here; Bukkit's Vector keeps x, y and z.
	 */
	private final double length;

	public Vector(double x, double y, double z){
		length = Math.sqrt(x * x + y * y + z * z);
	}

	public double length(){
		return length;
	}
}
