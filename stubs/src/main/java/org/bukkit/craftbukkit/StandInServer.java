// Stand-in for a Bukkit server of a given game version (no game server can be had here). It loads the
// plug-in that a jar's plugin.yml names, enables it, and runs lines "SENDER /command args": SENDER is
// "console", "op:NAME" (a player holding every permission) or "NAME" (a player holding none). What a
// sender is sent is printed as "[NAME] text", a broadcast as "[broadcast] text", the console's as it is.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public class StandInServer implements Server {
    /** The server builds that have a CraftServer here, one for each game version from 1.8 to 1.17 but 1.10. */
    private static final String[] BUILDS = {"v1_8_R3", "v1_9_R2", "v1_11_R1", "v1_12_R1", "v1_13_R2", "v1_14_R1",
            "v1_15_R1", "v1_16_R3", "v1_17_R1"};

    private final String gameVersion;
    private final File folder;
    private final SimpleCommandMap commandMap = new SimpleCommandMap();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final List<String> output = new ArrayList<>();
    private final ConsoleCommandSender console = new ConsoleCommandSender() {
        @Override
        public void sendMessage(String message) {
            print(message);
        }

        @Override
        public String getName() {
            return "CONSOLE";
        }
    };

    public StandInServer(String gameVersion, File folder) {
        this.gameVersion = gameVersion;
        this.folder = folder;
    }

    /** Starts the server of that game version (its build's CraftServer, or a plain one) in the folder. */
    public static StandInServer start(String gameVersion, File folder) throws ReflectiveOperationException {
        String[] numbers = gameVersion.split("[.-]");
        String prefix = "v" + numbers[0] + "_" + numbers[1] + "_R";
        StandInServer server = new StandInServer(gameVersion, folder);
        for (String build : BUILDS) {
            if (build.startsWith(prefix)) {
                server = (StandInServer) Class.forName("org.bukkit.craftbukkit." + build + ".CraftServer")
                        .getConstructor(String.class, File.class).newInstance(gameVersion, folder);
            }
        }
        Bukkit.setServer(server);
        return server;
    }

    /** Creates the plug-in whose plugin.yml the class loader holds, its data folder in plugins/. */
    public JavaPlugin load(ClassLoader loader) throws Exception {
        PluginDescriptionFile description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new PluginDescriptionFile(in);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
        plugin.init(this, description, new File(folder, "plugins/" + description.getName()));
        return plugin;
    }

    /** Runs one input line; an unknown command is answered as a server does. */
    public void dispatch(String line) {
        String[] parts = line.trim().split(" ", 2);
        if (parts.length < 2) {
            return;
        }
        CommandSender sender = console;
        if (!parts[0].equals("console")) {
            boolean op = parts[0].startsWith("op:");
            sender = new StandInPlayer(op ? parts[0].substring(3) : parts[0], op);
            players.put(sender.getName(), (Player) sender);
        }
        String commandLine = parts[1].startsWith("/") ? parts[1].substring(1) : parts[1];
        if (!commandMap.dispatch(sender, commandLine)) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
        }
    }

    /** Everything printed so far, one line an entry. */
    public List<String> getOutput() {
        return output;
    }

    private void print(String line) {
        System.out.println(line);
        output.add(line);
    }

    public SimpleCommandMap getCommandMap() {
        return commandMap;
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    @Override
    public int broadcastMessage(String message) {
        print("[broadcast] " + message);
        return players.size();
    }

    @Override
    public Player getPlayer(String name) {
        return players.get(name);
    }

    @Override
    public String getBukkitVersion() {
        return gameVersion + "-R0.1-SNAPSHOT";
    }

    @Override
    public String getVersion() {
        return "stand-in (MC: " + gameVersion + ")";
    }

    @Override
    public String getName() {
        return "StandInServer";
    }

    @Override
    public boolean getOnlineMode() {
        return false;
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return players.values();
    }

    /** Tasks run at once, on the thread that hands them in. */
    @Override
    public BukkitScheduler getScheduler() {
        return (plugin, task) -> {
            task.run();
            return new BukkitTask() {
            };
        };
    }

    private final class StandInPlayer implements Player {
        private final String name;
        private final boolean op;

        StandInPlayer(String name, boolean op) {
            this.name = name;
            this.op = op;
        }

        @Override
        public void sendMessage(String message) {
            print("[" + name + "] " + message);
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public Player getPlayer() {
            return this;
        }

        @Override
        public boolean hasPermission(String permission) {
            return op;
        }
    }

    /** java -jar stubs.jar GAME_VERSION PLUGIN_JAR, in the server's folder; the lines come on standard input. */
    public static void main(String[] args) throws Exception {
        StandInServer server = start(args[0], new File("."));
        JavaPlugin plugin = server.load(new URLClassLoader(new URL[] {new File(args[1]).toURI().toURL()},
                StandInServer.class.getClassLoader()));
        plugin.setEnabled(true);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            server.dispatch(line);
        }
        plugin.setEnabled(false);
        System.exit(0);
    }
}
