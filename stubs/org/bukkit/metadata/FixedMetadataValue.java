// Bukkit stand-in.
package org.bukkit.metadata;

import org.bukkit.plugin.java.JavaPlugin;

public record FixedMetadataValue(JavaPlugin owner, Object value) {
	/**
	 * A null value gives "null", not Bukkit's empty string.
	 */
	public String asString() {
		return String.valueOf(value);
	}
}
