// Stand-in for Bukkit's API (no Bukkit API can be fetched here): a task handed to the scheduler.
package org.bukkit.scheduler;

public interface BukkitTask {
}
