/*
 * Registers the video and stream commands on 1.17 servers, built from the V117 command classes.
 * Main creates this handler and calls its onEnable. loadCommands casts the server to the 1.17
 * CraftServer to reach its command map and registers both commands there at runtime.
 */
package eu.norrobex.sia.main;

import eu.norrobex.sia.V117.commands.Stream;
import eu.norrobex.sia.V117.commands.Video;
import eu.norrobex.sia.utils.Abstract;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_17_R1.CraftServer;

public class PluginV1_17 extends Abstract {

    /**
     * Main instance passed to each command, whose config supplies the command texts and
     * permissions.
     */
    public Main plugin;
    public PluginV1_17 instance;

    public PluginV1_17(Main main) {
        super(main);
        plugin = main;
    }

    /**
     * Executed when plugin is enabled
     */
    @Override
    public void onEnable() {
        Bukkit.getConsoleSender().sendMessage("§2[§bSimpleInfluencersAlert§2] §aPlugin Loaded !");
        Bukkit.getConsoleSender().sendMessage("§2[§bSimpleInfluencersAlert§2] §aLoading commands...");
        // Runs between the two log lines, so the console shows the second one only after both
        // commands are registered.
        loadCommands();
        Bukkit.getConsoleSender().sendMessage("§2[§bSimpleInfluencersAlert§2] §aCommands loaded !");
    }

    /**
     * Each register call uses its first argument as the fallback prefix, so the commands can also
     * be called as video:video and stream:stream.
     */
    private void loadCommands() {
        ((CraftServer)plugin.getServer()).getCommandMap().register("video", new Video("video",plugin));
        ((CraftServer)plugin.getServer()).getCommandMap().register("stream", new Stream("stream",plugin));
    }

    /**
     * Executed when plugin is disabled
     */
    @Override
    public void onDisable() {}
}
