/*
 * Loads the plugin's config, starts bStats metrics under plugin id 11710, and registers a single
 * Video command named "video". Each step is announced on the console. The config has to be loaded
 * before loadCommands, because Video reads its settings when it is constructed. onDisable only
 * prints messages around the superclass call.
 */
package eu.norrobex.sia;

import eu.norrobex.sia.commands.Video;
import org.bstats.bukkit.Metrics;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    @Override
    public void onEnable() {
        int pluginID = 11710;
        Bukkit.getConsoleSender().sendMessage("§2[§bSimpleInfluencersAlert§2] §aLoading plugin...");
        super.onEnable();
        // Writes the bundled config.yml only if none exists, then rereads it; Video reads its
        // settings in its constructor, so this must run before loadCommands.
        saveDefaultConfig();
        reloadConfig();
        Bukkit.getConsoleSender().sendMessage("§2[§bSimpleInfluencersAlert§2] §aPlugin Enabled !");
        Bukkit.getConsoleSender().sendMessage("§2[§bSimpleInfluencersAlert§2] §aEnabling bStats...");
        new Metrics(this, pluginID);
        Bukkit.getConsoleSender().sendMessage("§2[§bSimpleInfluencersAlert§2] §aBstats Enabled !");
        Bukkit.getConsoleSender().sendMessage("§2[§bSimpleInfluencersAlert§2] §aLoading commands...");
        loadCommands();
        Bukkit.getConsoleSender().sendMessage("§2[§bSimpleInfluencersAlert§2] §aCommands loaded !");
    }

    @Override
    public void onDisable() {
        Bukkit.getConsoleSender().sendMessage("§2[§bSimpleInfluencersAlert§2] §aDisabling plugin...");
        super.onDisable();
        Bukkit.getConsoleSender().sendMessage("§2[§bSimpleInfluencersAlert§2] §aPlugin disabled !");
    }

    /**
     * Registers directly in CraftServer's command map instead of through plugin.yml, so the cast
     * ties this class to the v1_8_R3 server build; "video" is passed both as the fallback prefix
     * and as the command's name.
     */
    private void loadCommands() {
        // /video
        ((CraftServer) getServer()).getCommandMap().register("video", new Video("video", this));
    }
}
