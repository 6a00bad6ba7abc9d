// Stand-in for CraftBukkit's server of game version 1.9 (v1_9_R2), the class that the plug-in casts to.
package org.bukkit.craftbukkit.v1_9_R2;

import java.io.File;

import org.bukkit.craftbukkit.StandInServer;

public class CraftServer extends StandInServer {
    public CraftServer(String gameVersion, File folder) {
        super(gameVersion, folder);
    }
}
