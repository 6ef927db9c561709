/*
 * Enables Bleed, then checks that using paper while not bleeding is cancelled and spends none,
 * that repeated hits start bleeding, that ticks drain health, that paper then stops bleeding for
 * one item, and that respawning clears it.
 */
package me.savant.bleed;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;

public class BleedTest {
	public void testJobs() {
		Bleed bleed = new Bleed();
		bleed.onEnable();
		Player p = new Player();
		Bukkit.getOnlinePlayers().add(p);
		ItemStack paper = new ItemStack(Material.PAPER, 2);
		p.getInventory().add(paper);
		PlayerInteractEvent use = new PlayerInteractEvent(p, paper);
		Bukkit.callEvent(use);
		assert use.cancelled && paper.amount == 2;
		// Health resets to 20 before each 1-point hit, so the expected 17 means 2 lost beyond the
		// hit itself.
		for (int i = 0; i < 100 && !bleed.isBleeding(p); i++) {
			p.health = 20;
			p.damage(1);
		}
		assert bleed.isBleeding(p) && p.health == 17;
		Bukkit.tick(300);
		assert p.health == 13;
		use = new PlayerInteractEvent(p, paper);
		Bukkit.callEvent(use);
		assert use.cancelled && paper.amount == 1 && !bleed.isBleeding(p);
		bleed.setBleeding(p, true);
		Bukkit.callEvent(new PlayerRespawnEvent(p));
		assert !bleed.isBleeding(p);
	}
}
