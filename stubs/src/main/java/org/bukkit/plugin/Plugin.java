// Stand-in for Bukkit's API (no Bukkit API can be fetched here).
package org.bukkit.plugin;

import java.util.logging.Logger;

public interface Plugin {
    PluginDescriptionFile getDescription();

    Logger getLogger();
}
