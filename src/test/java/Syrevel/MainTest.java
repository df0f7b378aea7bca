/*
 * Boots the plugin on the stub server over a temporary plugins folder and drives it with mocked
 * mount and damage events and typed commands. Each test writes config.yml before the server is
 * built, because the constructor enables the plugin at once.
 */
package Syrevel;

import static org.mockito.Mockito.*;

import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.*;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.vehicle.VehicleEnterEvent;
import org.bukkit.util.Vector;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class MainTest {
	/**
	 * Old in mountmessage is swapped for New so that a reloaded config can be told apart from the
	 * first one.
	 */
	static final String CONFIG = "version: 1.1\nSpeedDamageMultiplier: 2\nBonusDamageMultiplier: 3\nStationaryDamageBoost: 1\nnotify: true\nmountmessage: Old\n";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	Player player = mock(Player.class);
	Horse horse = mock(Horse.class);

	/**
	 * Mockito answers false for any other permission, so the player holds syrevel.allow alone, and
	 * the horse moves at speed 0.3.
	 */
	@Before
	public void rideTamedHorse(){
		when(player.hasPermission("syrevel.allow")).thenReturn(true);
		when(player.getVehicle()).thenReturn(horse);
		when(horse.isTamed()).thenReturn(true);
		when(horse.getVelocity()).thenReturn(new Vector(0, 0.3, 0));
	}

	Server start(String config) throws Exception {
		folder.newFolder("Syrevel");
		write(config);
		return new Server(folder.getRoot());
	}

	void write(String config) throws Exception {
		Files.write(folder.getRoot().toPath().resolve("Syrevel/config.yml"), config.getBytes());
	}

	void mount(Server server) throws Exception {
		VehicleEnterEvent event = mock(VehicleEnterEvent.class);
		when(event.getVehicle()).thenReturn(horse);
		when(event.getEntered()).thenReturn(player);
		server.getPluginManager().callEvent(event);
	}

	@Test
	public void enable() throws Exception {
		mount(start("version: 1.0\n"));
		verify(player).sendMessage("\u00a7eYou deal more damage from horseback.");
	}

	/**
	 * The rewritten file must not take effect until the console reloads it, which this stub's
	 * console is allowed to do; each verify checks that a message was sent exactly once.
	 */
	@Test
	public void reload() throws Exception {
		Server server = start(CONFIG);
		write(CONFIG.replace("Old", "New"));
		server.dispatchCommand(player, "syrevel reload");
		verify(player).sendMessage("You do not have permissions for this command");
		server.dispatchCommand(player, "syrevel");
		verify(player).sendMessage("/syrevel reload");
		mount(server);
		verify(player).sendMessage("\u00a7eOld");
		server.dispatchCommand(new ConsoleCommandSender(), "syrevel reload");
		mount(server);
		verify(player).sendMessage("\u00a7eNew");
	}

	@Test
	public void horsebackHit() throws Exception {
		Server server = start(CONFIG);
		EntityDamageByEntityEvent event = mock(EntityDamageByEntityEvent.class);
		when(event.getDamager()).thenReturn(player);
		when(event.getEntity()).thenReturn(mock(LivingEntity.class));
		when(event.getOriginalDamage(any())).thenReturn(4.0);
		server.getPluginManager().callEvent(event);
		// Without the bonus permission, 4.0 base damage must become 10; the int 10 is widened to
		// 10.0 to match the double parameter.
		verify(event).setDamage(10);
		when(player.hasPermission("syrevel.allow.bonus")).thenReturn(true);
		server.getPluginManager().callEvent(event);
		verify(event).setDamage(20);
	}

	@Test
	public void mountNotice() throws Exception {
		Server server = start(CONFIG);
		mount(server);
		// verify defaults to exactly once, so the second mount, on an untamed horse, must send no
		// notice.
		when(horse.isTamed()).thenReturn(false);
		mount(server);
		verify(player).sendMessage("\u00a7eOld");
	}
}
