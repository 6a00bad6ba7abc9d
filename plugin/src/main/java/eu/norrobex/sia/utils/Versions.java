package eu.norrobex.sia.utils;

import org.bukkit.Bukkit;

public class Versions {
    /**
     * The running server's major.minor version as a number, so "1.16.5-R0.1-SNAPSHOT" gives 1.16 and
     * "1.10.2-R0.1-SNAPSHOT" gives 1.1.
     */
    public static double getGameVersion() {
        String[] numbers = Bukkit.getBukkitVersion().split("[.-]");
        return Double.parseDouble(numbers[0] + "." + numbers[1]);
    }
}
