/*
 * Provides a player-only chat command that broadcasts a video link, driven by the videos section
 * of the plugin config. The constructor builds the description and usage with only the command
 * name filled and sets the configured permission. execute replies with an error and stops when the
 * sender is not a player, lacks the permission, or gives a number of arguments other than one. If
 * videos.url_check is true and the argument fails Parser.isUrl, nothing happens. Otherwise each
 * line of videos.messages.broadcast is filled with command, player name and link and broadcast in
 * list order.
 */
package eu.norrobex.sia.V117.commands;

import eu.norrobex.sia.main.Main;
import eu.norrobex.sia.utils.Parser;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.command.defaults.BukkitCommand;
import org.bukkit.entity.Player;

public class Video extends BukkitCommand {

    /**
     * Main instance. All texts and the url_check flag are read through its getConfig.
     */
    private final Main plugin;

    /**
     * Class Constructor
     *
     * @param name Command Name
     * @param p Main plugin instance
     */
    public Video(String name, Main p) {
        super(name);
        plugin = p;
        // Read once, so editing videos.permission has no effect on this object after construction.
        final String permission = plugin.getConfig().getString("videos.permission");
        this.description = Parser.parseMessage(plugin.getConfig().getString("videos.description"),
                plugin.getConfig().getString("videos.command"),
                null,
                null);
        this.usageMessage = Parser.parseMessage(plugin.getConfig().getString("videos.messages.command_usage"),
                plugin.getConfig().getString("videos.command"),
                null,
                null);
        this.setPermission(permission);
        // With an empty list the command answers only to its own name.
        this.setAliases(new ArrayList<>());
    }

    /**
     * Executed when command is ran
     *
     * @param commandSender Command runner
     * @param commandLabel Command
     * @param args Arguments
     */
    @Override
    public boolean execute(CommandSender commandSender, String commandLabel, String[] args) {
        if (commandSender instanceof Player) {
            // The first argument is taken before the count check, so the error replies can include
            // it, or null if it is absent.
            final String url = args.length > 0 ? args[0] : null;
            Player p = ((Player) commandSender).getPlayer();
            if (!p.hasPermission(this.getPermission())) {
                p.sendMessage(Parser.parseMessage(plugin.getConfig().getString("general.messages.noperm"),
                        plugin.getConfig().getString("videos.command"),
                        p.getName(),
                        url));
                return true;
            }
            // Both zero arguments and more than one argument end here without any broadcast.
            if (args.length != 1) {
                p.sendMessage(Parser.parseMessage(plugin.getConfig().getString("general.messages.incorrect_usage"),
                        plugin.getConfig().getString("videos.command"),
                        p.getName(),
                        url));
                p.sendMessage(this.getUsage());
                return true;
            }
            if (plugin.getConfig().getBoolean("videos.url_check")) {
                // When checking is on, a non-URL argument ends the command silently.
                if (Parser.isUrl(url)) {
                    List<?> content = plugin.getConfig().getList("videos.messages.broadcast");
                    // Each string entry becomes one chat line for every player; a non-string entry
                    // fails the cast.
                    for (int i = 0; i < content.size(); i++) {
                        Bukkit.broadcastMessage(Parser.parseMessage(((String)content.get(i)),
                                plugin.getConfig().getString("videos.command"),
                                p.getName(),
                                url));
                    }
                }
            } else {
                List<?> content = plugin.getConfig().getList("videos.messages.broadcast");
                for (int i = 0; i < content.size(); i++) {
                    Bukkit.broadcastMessage(Parser.parseMessage(((String)content.get(i)),
                            plugin.getConfig().getString("videos.command"),
                            p.getName(),
                            url));
                }
            }
        } else {
            commandSender.sendMessage(plugin.getConfig().getString("general.messages.notplayer"));
        }
        // Reached after a broadcast, after a silent rejection, and for non-player senders alike.
        return false;
    }
}
