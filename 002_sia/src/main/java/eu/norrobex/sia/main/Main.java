/*
 * Serves as the plugin entry point: it picks a version-specific handler for the running server and
 * hands enabling and disabling to it. onEnable writes the default config if none exists and
 * reloads it, then reads the game version through Versions. It creates PluginV1_8 for 1.8 or
 * PluginV1_17 for 1.17; any other version logs a message and returns before commands or metrics
 * are set up. After the handler's onEnable, bStats metrics start with this plugin's id.
 */
package eu.norrobex.sia.main;

import eu.norrobex.sia.utils.Abstract;
import eu.norrobex.sia.utils.Metrics;
import eu.norrobex.sia.utils.Versions;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    /**
     * Version handler. It stays null when the server version is unsupported, and onDisable checks
     * for that.
     */
    private Abstract plugin;
    public static Main instance;
	/**
	 * The game version read during enable; the checks below compare it with exact double equality.
	 */
	public double gameVersion;
	
	@Override
	public void onEnable() {
        // Id given to Metrics to link the collected statistics to this plugin.
        int pluginId = 11710;
	    Bukkit.getConsoleSender().sendMessage("§2[§bSimpleInfluencersAlert§2] §aLoading plugin...");
		super.onEnable();
		// The config must exist and be loaded before the handler is built, because the command
		// constructors read the permission, description and usage from it.
		this.saveDefaultConfig();
		this.reloadConfig();
        // A handler already set on this object is kept and enabled again rather than replaced.
        if (plugin == null) {
            gameVersion = Versions.getGameVersion();
            Bukkit.getConsoleSender().sendMessage("§2[§bSimpleInfluencersAlert§2] §aServer version " + gameVersion + " found !");
            if (gameVersion == 1.8) {
                plugin = new PluginV1_8(this);
            } else if (gameVersion == 1.9) {
                // Versions 1.9 through 1.16 each log the unsupported message and return, leaving
                // plugin null and skipping command registration and metrics.
                Bukkit.getConsoleSender().sendMessage("§2[§bSimpleInfluencersAlert§2] §cVersion "+gameVersion+" isn't supported at the moment !");
                return;
            }else if (gameVersion == 1.1) {
                Bukkit.getConsoleSender().sendMessage("§2[§bSimpleInfluencersAlert§2] §cVersion "+gameVersion+" isn't supported at the moment !");
                return;
            }else if (gameVersion == 1.11) {
                Bukkit.getConsoleSender().sendMessage("§2[§bSimpleInfluencersAlert§2] §cVersion "+gameVersion+" isn't supported at the moment !");
                return;
            }else if (gameVersion == 1.12) {
                Bukkit.getConsoleSender().sendMessage("§2[§bSimpleInfluencersAlert§2] §cVersion "+gameVersion+" isn't supported at the moment !");
                return;
            }else if (gameVersion == 1.13) {
                Bukkit.getConsoleSender().sendMessage("§2[§bSimpleInfluencersAlert§2] §cVersion "+gameVersion+" isn't supported at the moment !");
                return;
            }else if (gameVersion == 1.14) {
                Bukkit.getConsoleSender().sendMessage("§2[§bSimpleInfluencersAlert§2] §cVersion "+gameVersion+" isn't supported at the moment !");
                return;
            }else if (gameVersion == 1.15) {
                Bukkit.getConsoleSender().sendMessage("§2[§bSimpleInfluencersAlert§2] §cVersion "+gameVersion+" isn't supported at the moment !");
                return;
            }else if (gameVersion == 1.16) {
                Bukkit.getConsoleSender().sendMessage("§2[§bSimpleInfluencersAlert§2] §cVersion "+gameVersion+" isn't supported at the moment !");
                return;
            }else if (gameVersion == 1.17) {
                plugin = new PluginV1_17(this);
            } else {
                // Any value not matched above ends here, for example 1.7 or 1.18.
                Bukkit.getConsoleSender().sendMessage("§2[§bSimpleInfluencersAlert§2] §4FATAL §cYour version "+gameVersion+"is not supported. Please use a version between 1.8 to 1.17 or contact support.");
                return;
            }
        }
        // Reached only when a handler exists, whether just created or kept from earlier.
        plugin.onEnable();
        Bukkit.getConsoleSender().sendMessage("§2[§bSimpleInfluencersAlert§2] §aEnabling bStats...");
        // Metrics starts only after commands are registered, so an unsupported server never starts
        // it.
        new Metrics(this, pluginId);
        Bukkit.getConsoleSender().sendMessage("§2[§bSimpleInfluencersAlert§2] §aBstats Enabled !");
	}

	@Override
	public void onDisable() {
	    Bukkit.getConsoleSender().sendMessage("§2[§bSimpleInfluencersAlert§2] §aDisabling plugin...");
		super.onDisable();
		// No version handler exists when the server version was unsupported
		if (plugin != null)
			plugin.onDisable();
		Bukkit.getConsoleSender().sendMessage("§2[§bSimpleInfluencersAlert§2] §aPlugin disabled !");
	}
}
