// Bukkit stand-in: the server of this process.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.LongConsumer;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
	static List<Player> players = new ArrayList<>();
	static List<Listener> listeners = new ArrayList<>();
	static List<LongConsumer> tasks = new ArrayList<>();
	static long clock;

	public static Bukkit getPluginManager() {
		return new Bukkit();
	}

	public static Bukkit getScheduler() {
		return new Bukkit();
	}

	public static List<Player> getOnlinePlayers() {
		return players;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	/**
	 * Runs only from tick() and returns no task id, unlike Bukkit.
	 */
	public void scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		long first = clock + delay;
		tasks.add(now -> {
			if (now >= first && (now - first) % period == 0) {
				task.run();
			}
		});
	}

	public static void tick(int count) {
		for (int i = 0; i < count; i++, clock++) {
			for (LongConsumer task : tasks) {
				task.accept(clock);
			}
		}
	}

	public static void callEvent(Object event) {
		try {
			for (Listener listener : listeners) {
				for (Method m : listener.getClass().getMethods()) {
					// Unlike Bukkit, only public handlers are found, and they run in registration
					// order with no priorities.
					if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) {
						m.invoke(listener, event);
					}
				}
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
