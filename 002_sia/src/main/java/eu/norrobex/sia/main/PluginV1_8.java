/*
 * Registers the video and stream commands on 1.8 servers, built from the V108 command classes.
 * Main creates this handler and calls its onEnable. loadCommands casts the server to the 1.8 R3
 * CraftServer to reach its command map and adds both commands there.
 */
package eu.norrobex.sia.main;

import eu.norrobex.sia.V108.commands.Stream;
import eu.norrobex.sia.V108.commands.Video;
import eu.norrobex.sia.utils.Abstract;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;

public class PluginV1_8 extends Abstract {

    /**
     * Main instance passed to each command, which reads its permission and texts from this
     * instance's config.
     */
    public Main plugin;
    public PluginV1_8 instance;

    public PluginV1_8(Main main) {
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
        // Called between the two log lines, so the console shows the second one only after both
        // commands are registered.
        loadCommands();
        Bukkit.getConsoleSender().sendMessage("§2[§bSimpleInfluencersAlert§2] §aCommands loaded !");
    }

    /**
     * The first register argument acts as the fallback prefix, which makes video:video and
     * stream:stream work as well.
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
