/*
 * Tracks a per-player bleeding flag kept as string metadata, read and written only through
 * isBleeding and setBleeding. Any damage to a player has a 25% chance to set the flag and deal 2
 * extra damage. A repeating task deals 4 damage to each flagged online player. Using paper clears
 * the flag and consumes one paper, and respawning also clears it.
 */
package me.savant.bleed;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.plugin.java.JavaPlugin;

public class Bleed extends JavaPlugin implements Listener {

	public void onEnable() {
		Bukkit.getPluginManager().registerEvents(this, this);
		// Damages every bleeding player every 300 ticks
		Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
			
			@Override
			public void run() {
				for (Player p : Bukkit.getOnlinePlayers()) {
					if (isBleeding(p)) {
						// At the normal 20 ticks per second, the 300-tick period means 4 damage
						// every 15 seconds.
						p.damage(4);
						p.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "You need to use a bandage soon!");
					}
				}
			}
		}, 0, 300);
	}
	
	
	
	@EventHandler
	public void onDamage(EntityDamageEvent e) {
		if (!e.getEntity().getType().equals(EntityType.PLAYER)) {
			return;
		}
		
		// The roll is 0 to 99, so 25 of the 100 outcomes (0 to 24) pass the check below.
		int rand = new Random().nextInt(100);
		
		// 25% chance to start bleeding
		if (rand < 25) {
			Player p = (Player) e.getEntity();
			// A player who is already bleeding is only warned and takes no extra damage.
			if (isBleeding(p)) {
				p.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "You need to use a bandage soon!");
				return;
			}
			
			setBleeding(p, true);
			p.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "You are now bleeding!");
			p.damage(2);
		}
		
	}
	
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		if (e.getItem() == null) {
			return;
		}
		
		if (e.getItem().getType().equals(Material.PAPER)) {
			Player p = e.getPlayer();
			if (isBleeding(p)) {
				setBleeding(p, false);
				p.sendMessage(ChatColor.GOLD + "You stoped the bleeding!");
				e.setCancelled(true);
				// The copy has amount 1 and the same meta, so removeItem takes exactly one
				// matching paper rather than the whole stack.
				ItemStack item = new ItemStack(e.getItem().getType(), 1);
				item.setItemMeta(e.getItem().getItemMeta());
				p.getInventory().removeItem(item);
				p.updateInventory();
				return;
			}
			p.sendMessage(ChatColor.RED + "You have nothing to bandage?");
			// Paper use is cancelled even when there is nothing to bandage.
			e.setCancelled(true);
			
		}
		
		
	}
	
	
	public boolean isBleeding(Player p) {
		if (p.getMetadata("bleeding") == null) {
			return false;
		}
		
		if (p.getMetadata("bleeding").isEmpty()) {
			return false;
		}
		
		if (p.getMetadata("bleeding").get(0) == null) {
			return false;
		}
		
		// Only the first metadata value is read; setBleeding stores the text "true" or "false".
		String bleeds = p.getMetadata("bleeding").get(0).asString();
		
		if (bleeds.equalsIgnoreCase("true")){
			return true;
		}
		
		return false;
	}
	
	
	public void setBleeding(Player p, boolean value) {
		p.setMetadata("bleeding", new FixedMetadataValue(this, value + ""));
	}
	
	@EventHandler
	public void onRespawn(PlayerRespawnEvent e) {
		// Clears the flag so a respawned player does not keep taking damage from the repeating
		// task.
		if (isBleeding(e.getPlayer())) {
			setBleeding(e.getPlayer(), false);
		}
	}
}
