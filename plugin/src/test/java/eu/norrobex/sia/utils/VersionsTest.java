/*
 * Checks that Versions.getGameVersion turns the server's Bukkit version into a major.minor number.
 */
package eu.norrobex.sia.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import org.bukkit.craftbukkit.StandInServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class VersionsTest {
    @Test
    void readsMajorAndMinorOfTheBukkitVersion(@TempDir File folder) throws Exception {
        StandInServer.start("1.10.2", folder);
        // 1.10.2 yields 1.1, as a double drops the trailing zero; starting a second server works
        // because Bukkit.setServer replaces the first.
        assertEquals(1.1, Versions.getGameVersion());
        StandInServer.start("1.17.1", folder);
        assertEquals(1.17, Versions.getGameVersion());
    }
}
