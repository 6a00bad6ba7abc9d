// Stand-in for Bukkit's API (no Bukkit API can be fetched here).
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
    Player getPlayer();

    boolean hasPermission(String name);
}
