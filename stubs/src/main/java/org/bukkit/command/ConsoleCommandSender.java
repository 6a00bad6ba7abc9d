// Stand-in for Bukkit's API (no Bukkit API can be fetched here).
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
