package eu.norrobex.sia.utils;

import java.net.URL;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;

public class Parser {
    public static String parseMessage(String msg, String command, String player, String url) {
        if (player != null) {
            // the looked-up player is not used
            Bukkit.getPlayer(player);
        } else {
            // A null player or url appears as the text null.
            player = "null";
        }
        if (url == null) {
            url = "null";
        }

        // Colour codes are translated before placeholders are filled, so '&' inside inserted
        // values stays literal.
        return ChatColor.translateAlternateColorCodes('&', msg).replace("[command]", command).replace("[player]", player).replace("[url]", url);

    }

    public static boolean isUrl(String url) {
        try {
            new URL(url).toURI();
            return true;
        } catch (Exception ex) {
            return false;
        }
    }
}
