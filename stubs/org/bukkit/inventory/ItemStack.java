// Bukkit stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
	Material type;
	public int amount;

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() {
		return type;
	}

	/**
	 * Always null, unlike Bukkit, and setItemMeta discards its argument.
	 */
	public Object getItemMeta() {
		return null;
	}

	public void setItemMeta(Object meta) {
	}
}
