/*
 * Implements a Bukkit command that lets a player broadcast a video link to the server. Permission,
 * description and usage text are read from the plugin config when the command is built. On
 * execution it checks, in order, that the sender is a player, has the permission and gave exactly
 * one argument, then optionally validates the link before broadcasting. Message text goes through
 * Parser.parseMessage with the command name, player name and link.
 */
package eu.norrobex.sia.commands;

import eu.norrobex.sia.Main;
import eu.norrobex.sia.utils.Parser;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.command.defaults.BukkitCommand;
import org.bukkit.entity.Player;

public class Video extends BukkitCommand {
    private final Main plugin;

    public Video(String name, Main p) {
        super(name);
        plugin = p;
        // Config is read only here, so later config changes to these keys do not reach an existing
        // instance.
        String permission = plugin.getConfig().getString("videos.permission");
        this.description = Parser.parseMessage(plugin.getConfig().getString("videos.description"), plugin.getConfig().getString("videos.command"), null, null);
        usageMessage = Parser.parseMessage(plugin.getConfig().getString("videos.messages.command_usage"), plugin.getConfig().getString("videos.command"), null, null);
        setPermission(permission);
        setAliases(new ArrayList<>());
    }

    @Override
    public boolean execute(CommandSender commandSender, String commandLabel, String[] args) {
        if (commandSender instanceof Player) {
            // Read before the argument-count check so error messages can show it; null when no
            // argument was given.
            String url = args.length > 0 ? args[0] : null;
            Player p = ((Player) commandSender).getPlayer();
            if (!p.hasPermission(getPermission())) {
                p.sendMessage(Parser.parseMessage(plugin.getConfig().getString("general.messages.noperm"), plugin.getConfig().getString("videos.command"), p.getName(), url));
                return true;
            }
            if (args.length != 1) {
                p.sendMessage(Parser.parseMessage(plugin.getConfig().getString("general.messages.incorrect_usage"), plugin.getConfig().getString("videos.command"), p.getName(), url));
                p.sendMessage(getUsage());
                return true;
            }
            // With url_check on, an argument rejected by Parser.isUrl ends the command with no
            // message and no broadcast.
            if (plugin.getConfig().getBoolean("videos.url_check") && !Parser.isUrl(url)) {
                return false;
            } else {
                List<?> content = plugin.getConfig().getList("videos.messages.broadcast");
                for (int i = 0; i < content.size(); i++) {
                    // Every entry of the broadcast list is cast to String and sent to all players
                    // in list order.
                    Bukkit.broadcastMessage(Parser.parseMessage((String) content.get(i), plugin.getConfig().getString("videos.command"), p.getName(), url));
                }
            }
        } else {
            // Sent as-is, without Parser.parseMessage.
            commandSender.sendMessage(plugin.getConfig().getString("general.messages.notplayer"));
            return false;
        }
        return false;
    }
}
