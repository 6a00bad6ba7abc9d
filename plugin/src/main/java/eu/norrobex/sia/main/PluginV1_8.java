/*
 * Registers the Video and Stream commands when Main enables this handler, after Main has set the
 * command names. onDisable does nothing, so the commands stay registered.
 */
package eu.norrobex.sia.main;

import eu.norrobex.sia.V108.commands.Stream;
import eu.norrobex.sia.V108.commands.Video;
import eu.norrobex.sia.utils.Abstract;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;

public class PluginV1_8 extends Abstract {
    public Main plugin;
    public PluginV1_8 instance;
    public PluginV1_8(Main pl){
        super(pl);
        plugin = pl;
    }

    @Override
    public void onEnable() {
        Bukkit.getConsoleSender().sendMessage("§2[§bSimpleInfluencersAlert§2] §aPlugin Loaded !");
        Bukkit.getConsoleSender().sendMessage("§2[§bSimpleInfluencersAlert§2] §aLoading commands...");
        loadCommands();
        Bukkit.getConsoleSender().sendMessage("§2[§bSimpleInfluencersAlert§2] §aCommands loaded !");
    }
    /**
     * Casting to the v1_8_R3 CraftServer reaches the command map directly; Main creates this class
     * only when the detected version is 1.8. Each name doubles as the fallback prefix, so
     * name:name works too.
     */
    private void loadCommands(){
        ((CraftServer) plugin.getServer()).getCommandMap().register(this.getVideocmd(), new Video(this.getVideocmd(), plugin));
        ((CraftServer) plugin.getServer()).getCommandMap().register(this.getStreamcmd(), new Stream(this.getStreamcmd(), plugin));
    }

    @Override
    public void onDisable() {
    }
}
