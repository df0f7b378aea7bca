/*
 * Raises melee damage from permitted players who hit a living entity while riding a horse, scaling
 * the bonus with the horse's speed, and greets such players when they mount a tamed horse. On
 * enable it writes the default config and replaces it if its version is below 1.1, then registers
 * itself for events. Both handlers read config values on every event, so the syrevel reload
 * command takes effect right away.
 */
package Syrevel;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Horse;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Tameable;
import org.bukkit.entity.Vehicle;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.vehicle.VehicleEnterEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{

	public static boolean Debug = false;
	
	public void onEnable(){
		saveDefaultConfig();
		// This must run after saveDefaultConfig so a file exists; a config with no version key
		// reads as 0.0 and is regenerated too.
		updateConfig();
		this.getServer().getPluginManager().registerEvents(this, this);

	}
	private void updateConfig() {
		//regenerates the default config if current version is below version 1.1
		if(this.getConfig().getDouble("version") < 1.1){
			File configFile = new File(this.getDataFolder(), "config.yml");
			// The file is deleted because saveDefaultConfig leaves an existing file alone, and
			// reloadConfig drops the old values already loaded into memory.
			configFile.delete();
			saveDefaultConfig();
			reloadConfig();
			
			System.out.println("[Syrevel] Config Version Mismatch. Regenerating defaults."); 
		}
	}

	//Reloads the config.yml file
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if(commandLabel.equalsIgnoreCase("syrevel")){
			// Returning false makes Bukkit show the command's usage text; a single argument other
			// than reload also ends at the final return false.
			if(args.length != 1){
				return false;
			} else if(args[0].equalsIgnoreCase("reload")){
				// Console senders skip the permission check, while senders that are neither
				// console nor player get false.
				if(sender instanceof ConsoleCommandSender){
					reloadConfig();
					System.out.println("[Syrevel] Config Has been reloaded");
					return true;
				} else if(sender instanceof Player){
					Player player = (Player)sender;
					if(player.hasPermission("syrevel.reload")){
						reloadConfig();
						player.sendMessage("The config.yml file has been reloaded.");
						return true;
					} else {
						player.sendMessage("You do not have permissions for this command");
						return true;
					}
				}else {
					return false;
				}
			}
		}
		return false;
	}

	//Sets the damage after the fact
	@SuppressWarnings("deprecation")
	@EventHandler(priority = EventPriority.LOW)
	public void onEntityDamageByEntityEvent(EntityDamageByEntityEvent event){
		EntityDamageEvent.DamageModifier base = EntityDamageEvent.DamageModifier.BASE;
	// BASE is the weapon's raw damage before armor and other modifiers, read once before any
	// checks.
	double orig = event.getOriginalDamage(base);
	
		if(event.getDamager() instanceof Player){
			if(event.getEntity() instanceof LivingEntity){
				Player player = (Player)event.getDamager();
				if(player.hasPermission("syrevel.allow") == true){
					if(player.getVehicle() instanceof Horse){
					//Multiplies the horses 3-dimensional velocity X 10, then it takes .7 (standing still speed) and takes it off.	
					double bondam;
					// Example: velocity length 0.2 gives 2 - 0.7 = 1.3, times a multiplier of 2
					// gives 2.6, rounded to 3. A velocity below 0.07 makes this negative and
					// lowers the damage.
					bondam = Math.round(((player.getVehicle().getVelocity().length()*10) - .7) * getConfig().getDouble("SpeedDamageMultiplier"));
					double fbondam = bondam;
						if(player.hasPermission("syrevel.allow.bonus") == true){
							fbondam = bondam * getConfig().getDouble("BonusDamageMultiplier");
					}
					double finaldamage;
					
					// This replaces the base damage rather than adding to it, so with orig 5,
					// boost 1 and speed bonus 3 the hit deals 9 before armor.
					finaldamage = orig + getConfig().getDouble("StationaryDamageBoost") + fbondam;
					event.setDamage(finaldamage);
					//Debug messages for when True
						if(getConfig().getBoolean("debug") == true){
							player.sendMessage(ChatColor.YELLOW + "Your Base Damage was " + orig);
							player.sendMessage(ChatColor.YELLOW + "Your Stationary Horseback Damage Boost was " + getConfig().getDouble("StationaryDamageBoost"));
							player.sendMessage(ChatColor.YELLOW + "Your Horse Speed Damage was " + bondam);
						if(player.hasPermission("syrevel.allow.bonus") == true){
							player.sendMessage(ChatColor.AQUA + "Your Bonus Damage Multiplier was " + getConfig().getDouble("BonusDamageMultiplier"));
							player.sendMessage(ChatColor.AQUA + "Your Horse Speed Damage after the Bonus multiplier was " + fbondam);
						}
							player.sendMessage(ChatColor.RED + "Your Total Final Damage was " + finaldamage);
				}
			}
		}
		}
	}
	}
	
	//Notify the player that they can deal an increased damage from horseback
	@EventHandler(priority = EventPriority.LOW)
	public void onHorse(VehicleEnterEvent e){
		Vehicle vehicle = e.getVehicle();
			if(getConfig().getBoolean("notify") == true){
				if(vehicle instanceof Horse){
						if(e.getEntered() instanceof Player){
						Player p = (Player)e.getEntered();
						// Horse is a Tameable, so this cast succeeds once the instanceof check has
						// passed.
						Tameable horse = (Tameable)vehicle;
							if(horse.isTamed() == true){
								if(p.hasPermission("syrevel.allow") == true){
									e.getEntered().sendMessage(ChatColor.YELLOW + getConfig().getString("mountmessage"));
							}
						}
					}
				}
		}
	}
	
}
