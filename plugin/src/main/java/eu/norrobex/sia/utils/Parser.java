package eu.norrobex.sia.utils;

import java.net.URL;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;

public class Parser {
    public static String parseMessage(String msg, String command, String playerU, String message) {
        if (playerU != null) {
            // the looked-up player is not used
            Bukkit.getPlayer(playerU);
        } else {
            // A null player or message appears as the text null.
            playerU = "null";
        }
        if (message == null) {
            message = "null";
        }

        // Colour codes are translated before placeholders are filled, so '&' inside inserted
        // values stays literal.
        return ChatColor.translateAlternateColorCodes('&', msg).replace("[command]", command).replace("[player]", playerU).replace("[url]", message);

    }

    public static boolean isUrl(String m) {
        try {
            new URL(m).toURI();
            return true;
        } catch (Exception ex) {
            return false;
        }
    }
}
