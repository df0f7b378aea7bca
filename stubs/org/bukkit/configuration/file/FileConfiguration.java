// Bukkit stand-in.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {
	private final Map<String, Object> values;

	public FileConfiguration(Map<String, Object> values){
		this.values = values;
	}

	public double getDouble(String path){
		Object value = values.get(path);
		return value instanceof Number ? ((Number)value).doubleValue() : 0;
	}

	public boolean getBoolean(String path){
		return Boolean.TRUE.equals(values.get(path));
	}

	/**
	 * A non-string value throws ClassCastException here, whereas Bukkit returns its toString().
	 */
	public String getString(String path){
		return (String)values.get(path);
	}
}
