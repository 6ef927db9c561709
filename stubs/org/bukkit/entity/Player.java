// Bukkit stand-in.
package org.bukkit.entity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.metadata.FixedMetadataValue;

public class Player implements Entity {
	public double health = 20;
	Map<String, List<FixedMetadataValue>> metadata = new HashMap<>();
	PlayerInventory inventory = new PlayerInventory();

	public EntityType getType() {
		return EntityType.PLAYER;
	}

	/**
	 * Unlike Bukkit, health falls before the event fires, is never clamped at zero, and cannot be
	 * cancelled.
	 */
	public void damage(double amount) {
		health -= amount;
		Bukkit.callEvent(new EntityDamageEvent(this));
	}

	public void sendMessage(String message) {
		System.out.println(message);
	}

	public List<FixedMetadataValue> getMetadata(String key) {
		return metadata.getOrDefault(key, List.of());
	}

	public void setMetadata(String key, FixedMetadataValue value) {
		metadata.put(key, List.of(value));
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public void updateInventory() {
	}
}
