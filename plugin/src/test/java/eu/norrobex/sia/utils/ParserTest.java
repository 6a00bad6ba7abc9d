/*
 * Starts a StandInServer for 1.16.5 once before all tests, then checks how Parser fills message
 * templates and which strings it takes as URLs.
 */
package eu.norrobex.sia.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.craftbukkit.StandInServer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ParserTest {
    @BeforeAll
    static void startServer(@TempDir File folder) throws Exception {
        StandInServer.start("1.16.5", folder);
    }

    @Test
    void translatesColourCodesThenFillsPlaceholders() {
        // The &c inside the URL stays, while &6 and &e become §6 and §e, so colour codes are
        // translated before the placeholders are filled.
        assertEquals("§6Alice §eposted on /video: https://a.b/&c",
                Parser.parseMessage("&6[player] &eposted on /[command]: [url]", "video", "Alice", "https://a.b/&c"));
    }

    @Test
    void showsMissingPlayerAndUrlAsNull() {
        assertEquals("/video null null", Parser.parseMessage("/[command] [player] [url]", "video", null, null));
    }

    @Test
    void acceptsOnlyUrls() {
        assertTrue(Parser.isUrl("https://youtu.be/abc"));
        assertFalse(Parser.isUrl("notaurl"));
        // Starting with https is not enough: a URL holding angle brackets is rejected.
        assertFalse(Parser.isUrl("https://a.b/<x>"));
    }
}
