// Stand-in for CraftBukkit's server of game version 1.14 (v1_14_R1), the class that the plug-in casts to.
package org.bukkit.craftbukkit.v1_14_R1;

import java.io.File;

import org.bukkit.craftbukkit.StandInServer;

public class CraftServer extends StandInServer {
    public CraftServer(String gameVersion, File folder) {
        super(gameVersion, folder);
    }
}
