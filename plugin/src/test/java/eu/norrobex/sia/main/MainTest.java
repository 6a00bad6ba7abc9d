/*
 * Runs the plugin end to end through StandInServer. Each test starts a server of a given Bukkit
 * version in a temporary folder, enables the plugin, dispatches command lines, and compares the
 * console and chat lines it captures. The helpers cut the shared output list so that each check
 * sees only what one action printed. edit rewrites the generated config.yml on disk, so the next
 * start picks up new command names or a changed url_check setting.
 */
package eu.norrobex.sia.main;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static java.util.Collections.singletonList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.craftbukkit.StandInServer;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.ValueSource;

/** The plug-in as the stand-in server loads it from plugin.yml, with commands typed by its users. */
class MainTest {
    private static final String PREFIX = "§2[§bSimpleInfluencersAlert§2] ";
    private static final List<String> STOP = asList(PREFIX + "§aDisabling plugin...", PREFIX + "§aPlugin disabled !");
    private static final String UNKNOWN = "[Alice] Unknown command. Type \"/help\" for help.";

    @TempDir
    File folder;
    private StandInServer server;
    private JavaPlugin plugin;

    /**
     * Each call builds a new server over the same folder, so the next plugin reads the config.yml
     * written by an earlier start, including any edits made since.
     */
    private List<String> start(String version) throws Exception {
        server = StandInServer.start(version, folder);
        plugin = server.load(getClass().getClassLoader());
        plugin.setEnabled(true);
        return server.getOutput();
    }

    /**
     * Takes the output length before the action and copies the tail after it. For example, 7 lines
     * before and 9 after returns the last 2.
     */
    private List<String> after(Runnable action) {
        int from = server.getOutput().size();
        action.run();
        return new ArrayList<>(server.getOutput().subList(from, server.getOutput().size()));
    }

    private List<String> run(String line) {
        return after(() -> server.dispatch(line));
    }

    /**
     * Replaces every match anywhere in the file, and only works once a start has written
     * config.yml.
     */
    private void edit(String from, String to) throws Exception {
        Path config = new File(folder, "plugins/SimpleInfluencersAlert/config.yml").toPath();
        Files.write(config, new String(Files.readAllBytes(config), StandardCharsets.UTF_8).replace(from, to)
                .getBytes(StandardCharsets.UTF_8));
    }

    @ParameterizedTest
    @CsvSource({"1.8.8, 1.8", "1.9.4, 1.9", "1.11.2, 1.11", "1.12.2, 1.12", "1.13.2, 1.13", "1.14.4, 1.14",
            "1.15.2, 1.15", "1.16.5, 1.16", "1.17.1, 1.17"})
    void startsOnEachSupportedVersionWithTheConfiguredCommands(String version, String found) throws Exception {
        // The found value is the parsed major.minor, so 1.8.8 reports 1.8.
        assertEquals(asList(PREFIX + "§aLoading plugin...", PREFIX + "§aServer version " + found + " found !",
                PREFIX + "§aPlugin Loaded !", PREFIX + "§aLoading commands...", PREFIX + "§aCommands loaded !",
                PREFIX + "§aEnabling bStats...", PREFIX + "§aBstats Enabled !"), start(version));
        assertTrue(new File(folder, "plugins/bStats/config.yml").isFile());
        // Two lines appear because each default broadcast list has two entries, as the broadcast
        // tests below show.
        assertEquals(2, run("op:Alice /video https://a.b").size());
        assertEquals(2, run("op:Alice /stream https://a.b").size());

        // The plugin is disabled first so that a fresh enable reads the edited names.
        plugin.setEnabled(false);
        edit("command: video", "command: clip");
        edit("command: stream", "command: live");
        start(version);
        assertEquals("[broadcast] §6Alice §ehas posted a new video!", run("op:Alice /clip https://a.b").get(0));
        assertEquals("[broadcast] §5Alice §dis streaming live!", run("op:Alice /live https://a.b").get(0));
        // Once the config renames the command to clip, the old name no longer exists.
        assertEquals(singletonList(UNKNOWN), run("op:Alice /video https://a.b"));
    }

    @Test
    void refusesUnsupportedVersionsWithoutCommands() throws Exception {
        List<String> output = start("1.10.2");
        // 1.10.2 parses to 1.1, which gets its own refusal message rather than the fatal one.
        assertEquals(PREFIX + "§cVersion 1.1 isn't supported at the moment !", output.get(output.size() - 1));
        assertEquals(singletonList(UNKNOWN), run("op:Alice /video https://a.b"));
        // Both stop lines are still printed even though no handler was chosen.
        assertEquals(STOP, after(() -> plugin.setEnabled(false)));

        // 1.18 matches no branch, so it falls through to the fatal message.
        output = start("1.18.2");
        assertEquals(PREFIX + "§4FATAL §cYour version 1.18is not supported. Please use a version between 1.8 to 1.17 "
                + "or contact support.", output.get(output.size() - 1));
        assertEquals(singletonList(UNKNOWN), run("op:Alice /stream https://a.b"));
        assertEquals(STOP, after(() -> plugin.setEnabled(false)));
    }

    @Test
    void videoBroadcastsEveryConfiguredLine() throws Exception {
        start("1.16.5");
        assertEquals(asList("[broadcast] §6Alice §ehas posted a new video!", "[broadcast] §bhttps://youtu.be/abc"),
                run("op:Alice /video https://youtu.be/abc"));
    }

    @Test
    void streamBroadcastsEveryConfiguredLine() throws Exception {
        start("1.16.5");
        assertEquals(asList("[broadcast] §5Alice §dis streaming live!", "[broadcast] §bhttps://twitch.tv/alice"),
                run("op:Alice /stream https://twitch.tv/alice"));
    }

    @ParameterizedTest
    @ValueSource(strings = {"1.16.5", "1.17.1"})
    void refusesWhatTheCommandsDoNotTake(String version) throws Exception {
        start(version);
        for (String command : asList("video", "stream")) {
            // Bob, who is dispatched without the op: prefix, is refused before his argument count
            // is checked.
            assertEquals(singletonList("[Bob] §cYou do not have the permission to use /" + command + "."),
                    run("Bob /" + command + " https://a.b"));
            List<String> usage = asList("[Alice] §cIncorrect usage of /" + command + ".",
                    "[Alice] §eUsage: /" + command + " <url>");
            assertEquals(usage, run("op:Alice /" + command));
            // Two arguments are rejected the same way as none.
            assertEquals(usage, run("op:Alice /" + command + " https://a.b https://c.d"));
            // With url_check on, a non-URL argument produces no output at all.
            assertEquals(emptyList(), run("op:Alice /" + command + " notaurl"));
            assertEquals(singletonList("Only players can use this command."), run("console /" + command + " https://a.b"));
        }

        plugin.setEnabled(false);
        edit("url_check: true", "url_check: false");
        start(version);
        // With checking off, notaurl is broadcast, and index 1 is the template line that carries
        // the argument.
        assertEquals("[broadcast] §bnotaurl", run("op:Alice /video notaurl").get(1));
        assertEquals("[broadcast] §bnotaurl", run("op:Alice /stream notaurl").get(1));
    }

    @Test
    void stopShowsThePluginDisabled() throws Exception {
        start("1.16.5");
        assertEquals(STOP, after(() -> plugin.setEnabled(false)));
    }
}
