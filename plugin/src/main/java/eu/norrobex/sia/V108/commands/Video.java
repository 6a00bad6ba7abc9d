/*
 * Lets a player with the configured permission broadcast one link to the whole server, using only
 * settings from the "videos" config section. The description, usage and permission are read once
 * when the command object is built. Each execute then filters by sender type, permission and
 * argument count, in that order, and broadcasts the configured lines with the command name, player
 * name and link substituted.
 */
package eu.norrobex.sia.V108.commands;

import eu.norrobex.sia.main.Main;
import eu.norrobex.sia.utils.Parser;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.command.defaults.BukkitCommand;
import org.bukkit.entity.Player;

public class Video extends BukkitCommand {
    private final Main plugin;

    public Video(String name, Main plugin){
        super(name);
        this.plugin = plugin;
        // These keys are read once here, so changing them in config affects only command objects
        // created afterwards.
        String permission = this.plugin.getConfig().getString("videos.permission");
        String desc = this.plugin.getConfig().getString("videos.description");
        String usage = this.plugin.getConfig().getString("videos.messages.command_usage");
        // Null stands in for the player and the link because neither is known until someone runs
        // the command.
        this.description = Parser.parseMessage(desc,
                this.plugin.getConfig().getString("videos.command"),
                null,
                null);
        this.usageMessage = Parser.parseMessage(usage,
                this.plugin.getConfig().getString("videos.command"),
                null,
                null);
        this.setPermission(permission);
        // No aliases are set, so only the configured command name reaches this command.
        this.setAliases(new ArrayList<>());

    }

    @Override
    public boolean execute(CommandSender commandSender, String label, String[] args) {
        if(commandSender instanceof Player){
            Player player = ((Player) commandSender).getPlayer();
            // Error replies pass the four-letter text "null" as the link argument rather than a
            // null reference.
            if (!player.hasPermission(this.getPermission())) {
                player.sendMessage(Parser.parseMessage(plugin.getConfig().getString("general.messages.noperm"),
                        plugin.getConfig().getString("videos.command"),
                        player.getName(),
                        "null"));
                return true;
            }

            // Verifying the number of parameters
            if (args.length != 1) {
                // Any argument count other than one fails here. "/<command>" alone has 0 arguments
                // and a link followed by a word has 2; both get the general message followed by
                // this command's usage.
                player.sendMessage(Parser.parseMessage(plugin.getConfig().getString("general.messages.incorrect_usage"),
                        plugin.getConfig().getString("videos.command"),
                        player.getName(),
                        "null"));
                player.sendMessage(this.getUsage());
                return true;
            }
            String link = args[0];
            if (this.plugin.getConfig().getBoolean("videos.url_check")) {
                // When the check is enabled and the link is rejected, the method falls through and
                // nobody is told anything.
                if (Parser.isUrl(link)) {
                    List<?> content = this.plugin.getConfig().getList("videos.messages.broadcast");
                    for (int i = 0; i < content.size(); i++) {
                        // Every entry of the broadcast list goes out to all players as a separate
                        // line. Entries must therefore be strings, or the cast throws partway
                        // through the list.
                        Bukkit.broadcastMessage(Parser.parseMessage((String) content.get(i),
                                this.plugin.getConfig().getString("videos.command"),
                                player.getName(),
                                link));
                    }
                }
            } else {
                List<?> content = this.plugin.getConfig().getList("videos.messages.broadcast");
                for (int i = 0; i < content.size(); i++) {
                    Bukkit.broadcastMessage(Parser.parseMessage((String) content.get(i),
                            this.plugin.getConfig().getString("videos.command"),
                            player.getName(),
                            link));
                }
            }
        } else {
            // Non-players receive the notplayer text unprocessed, not through Parser.parseMessage.
            commandSender.sendMessage(plugin.getConfig().getString("general.messages.notplayer"));
        }

        return false;
    }
}
