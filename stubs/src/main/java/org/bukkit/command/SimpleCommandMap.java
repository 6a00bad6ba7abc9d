// Stand-in for Bukkit's API (no Bukkit API can be fetched here): the server's table of commands.
package org.bukkit.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SimpleCommandMap {
    private final Map<String, Command> knownCommands = new HashMap<>();

    /**
     * Registers the command as prefix:label, and as the bare label (and its aliases) where no other
     * command holds them yet; answers whether the bare label was taken.
     */
    public boolean register(String fallbackPrefix, Command command) {
        String label = command.getName().toLowerCase(Locale.ENGLISH).trim();
        knownCommands.put(fallbackPrefix.toLowerCase(Locale.ENGLISH).trim() + ":" + label, command);
        boolean registered = knownCommands.putIfAbsent(label, command) == null;
        for (String alias : command.getAliases()) {
            knownCommands.putIfAbsent(alias.toLowerCase(Locale.ENGLISH).trim(), command);
        }
        return registered;
    }

    /** Runs the command line (without its slash); false when no command has that label. */
    public boolean dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        String label = words[0].toLowerCase(Locale.ENGLISH);
        Command command = knownCommands.get(label);
        if (command == null) {
            return false;
        }
        command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
        return true;
    }
}
