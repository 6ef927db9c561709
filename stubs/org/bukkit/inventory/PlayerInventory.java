// Bukkit stand-in.
package org.bukkit.inventory;

import java.util.ArrayList;

public class PlayerInventory extends ArrayList<ItemStack> {
	/**
	 * Only the first matching stack is reduced, unlike Bukkit.
	 */
	public void removeItem(ItemStack item) {
		for (ItemStack stack : this) {
			if (stack.getType() == item.getType()) {
				stack.amount -= item.amount;
				if (stack.amount <= 0) {
					remove(stack);
				}
				return;
			}
		}
	}
}
