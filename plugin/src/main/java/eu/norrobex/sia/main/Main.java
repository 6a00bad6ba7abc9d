/*
 * Acts as the plugin entry point. On enable it writes and loads the config, asks Versions for the
 * running game version and picks the handler class built for that version. It then gives the
 * handler the configured command names and enables it. The code reaches bStats only after a
 * handler has been matched. On disable, the handler, if one exists, is told to shut down.
 */
package eu.norrobex.sia.main;

import eu.norrobex.sia.utils.Abstract;
import org.bstats.bukkit.Metrics;
import org.bstats.charts.SimplePie;
import eu.norrobex.sia.utils.Versions;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    private Abstract plugin;
    public static Main instance;
    public double gameVersion;
    public String origin = "spigot";
    @Override
    public void onEnable() {
        // The bStats plugin id is passed to the Metrics constructor below.
        int pluginId = 11710;
        Bukkit.getConsoleSender().sendMessage("§2[§bSimpleInfluencersAlert§2] §aLoading plugin...");
        super.onEnable();
        // saveDefaultConfig writes the bundled config.yml only if none exists, and reloadConfig
        // then reads the file from disk so the commands see the user's values.
        saveDefaultConfig();
        reloadConfig();
        // A handler is chosen only while none exists, so enabling the same instance a second time
        // keeps the first choice.
        if(plugin == null) {
            gameVersion = Versions.getGameVersion();
            Bukkit.getConsoleSender().sendMessage("§2[§bSimpleInfluencersAlert§2] §aServer version "+ gameVersion +" found !");
            // Each branch compares for an exact double value, so a value that matches no branch,
            // such as 1.18, ends in the fatal branch.
            if(gameVersion == 1.8){
                plugin = new PluginV1_8(this);
            } else if(gameVersion == 1.9) {
                plugin = new PluginV1_9(this);
            } else if (gameVersion == 1.1) {
                // Returning here leaves plugin null, so no commands are registered, bStats never
                // starts and onDisable skips the handler.
                Bukkit.getConsoleSender().sendMessage("§2[§bSimpleInfluencersAlert§2] §cVersion " + gameVersion + " isn't supported at the moment !");
                return;
            } else if (gameVersion == 1.11) {
                plugin = new PluginV1_11(this);
            } else if (gameVersion == 1.12) {
                plugin = new PluginV1_12(this);
            } else if (gameVersion == 1.13) {
                plugin = new PluginV1_13(this);
            } else if (gameVersion == 1.14) {
                plugin = new PluginV1_14(this);
            } else if (gameVersion == 1.15) {
                plugin = new PluginV1_15(this);
            } else if (gameVersion == 1.16) {
                plugin = new PluginV1_16(this);
            } else if (gameVersion == 1.17) {
                plugin = new PluginV1_17(this);
            } else {
                Bukkit.getConsoleSender().sendMessage("§2[§bSimpleInfluencersAlert§2] §4FATAL §cYour version "+ gameVersion + "is not supported. Please use a version between 1.8 to 1.17 or contact support.");
                return;
            }
        }
        // The names must be set before plugin.onEnable, because that call registers the commands.
        plugin.streamcmd = this.getConfig().getString("stream.command");
        plugin.videocmd = this.getConfig().getString("videos.command");
        plugin.onEnable();
        Bukkit.getConsoleSender().sendMessage("§2[§bSimpleInfluencersAlert§2] §aEnabling bStats...");
        Metrics metrics = new Metrics(this, pluginId);
        // The pie chart reports the origin field, which is set to "spigot".
        metrics.addCustomChart(new SimplePie("plugin_origin", () -> origin));
        Bukkit.getConsoleSender().sendMessage("§2[§bSimpleInfluencersAlert§2] §aBstats Enabled !");
    }

    @Override
    public void onDisable() {
        Bukkit.getConsoleSender().sendMessage("§2[§bSimpleInfluencersAlert§2] §aDisabling plugin...");
        super.onDisable();
        // No version handler exists when the server version was not supported
        if (plugin != null) {
            plugin.onDisable();
        }
        Bukkit.getConsoleSender().sendMessage("§2[§bSimpleInfluencersAlert§2] §aPlugin disabled !");
    }
}
