// Stand-in for Bukkit's API (no Bukkit API can be fetched here).
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);

    String getName();
}
