// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private Server server;
	private File dataFolder;
	private FileConfiguration config;

	public void init(Server server, File dataFolder){
		this.server = server;
		this.dataFolder = dataFolder;
	}

	public Server getServer(){
		return server;
	}

	public File getDataFolder(){
		return dataFolder;
	}

	public abstract void onEnable();

	public abstract boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args);

	public void saveDefaultConfig(){
		File file = new File(dataFolder, "config.yml");
		if(!file.exists()){
			dataFolder.mkdirs();
			try(InputStream in = getClass().getResourceAsStream("/config.yml")){
				Files.copy(in, file.toPath());
			} catch(IOException e){
				throw new UncheckedIOException(e);
			}
		}
	}

	public FileConfiguration getConfig(){
		if(config == null){
			reloadConfig();
		}
		return config;
	}

	/**
	 * Unlike Bukkit, the bundled config.yml is not set as defaults, so absent keys read as 0,
	 * false or null.
	 */
	public void reloadConfig(){
		try(InputStream in = new FileInputStream(new File(dataFolder, "config.yml"))){
			config = new FileConfiguration(new Yaml().load(in));
		} catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}
}
