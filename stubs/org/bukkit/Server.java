// Bukkit stand-in for the server and its plugin manager.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final Map<String, Object> description;
	private final JavaPlugin plugin;
	private Listener listener;

	public Server(File pluginsFolder) throws Exception {
		description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin)Class.forName((String)description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, (String)description.get("name")));
		plugin.onEnable();
	}

	public Server getPluginManager(){
		return this;
	}

	/**
	 * Keeps only the last listener and ignores the plugin argument, unlike Bukkit's plugin
	 * manager, which keeps every registered listener.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin){
		this.listener = listener;
	}

	public void callEvent(Object event) throws Exception {
		for(Method method : listener.getClass().getMethods()){
			if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)){
				method.invoke(listener, event);
			}
		}
	}

	public void dispatchCommand(CommandSender sender, String line){
		String[] words = line.split(" ");
		if(!plugin.onCommand(sender, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length))){
			sender.sendMessage(((Map<?, Map<?, String>>)description.get("commands")).get(words[0]).get("usage"));
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		if(args.length > 0){
			server.dispatchCommand(new ConsoleCommandSender(), String.join(" ", args));
		}
	}
}
