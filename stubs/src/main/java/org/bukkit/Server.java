// Stand-in for Bukkit's API (no Bukkit API can be fetched here): the server's members that are called.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {
    ConsoleCommandSender getConsoleSender();

    int broadcastMessage(String message);

    Player getPlayer(String name);

    String getBukkitVersion();

    String getVersion();

    String getName();

    boolean getOnlineMode();

    Collection<? extends Player> getOnlinePlayers();

    BukkitScheduler getScheduler();
}
