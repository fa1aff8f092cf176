// Bukkit stand-in.
package org.bukkit;

import java.io.File;
import java.net.*;
import java.util.*;
import lombok.Getter;
import org.bukkit.command.*;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
    @Getter private static final PluginManager pluginManager = new PluginManager();
    @Getter private static final ConsoleCommandSender consoleSender = new ConsoleCommandSender();
    private static final Map<NamespacedKey, ShapedRecipe> recipes = new HashMap<>();

    public static void addRecipe(ShapedRecipe recipe) { recipes.put(recipe.getKey(), recipe); }
    public static void removeRecipe(NamespacedKey key) { recipes.remove(key); }
    public static ShapedRecipe getRecipe(NamespacedKey key) { return recipes.get(key); }

    // Routes a command to its plug-in.
    public static void dispatchCommand(CommandSender sender, String line) {
        String[] words = line.replaceFirst("^/", "").split(" ");
        for (JavaPlugin plugin : pluginManager.getPlugins()) {
            // Only command names under commands in plugin.yml match. Bukkit also matches aliases
            // and checks the declared permission, and it sends the usage when onCommand returns
            // false, a result this stub ignores.
            if (plugin.getDescription().getConfigurationSection("commands." + words[0]) != null) {
                plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
                return;
            }
        }
        sender.sendMessage("Unknown command: " + words[0]);
    }

    // The stand-in console.
    public static void main(String[] args) throws Exception {
        File jar = new File(args[0]);
        var loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Bukkit.class.getClassLoader());
        JavaPlugin plugin = pluginManager.loadPlugin(loader, jar.getParentFile());
        pluginManager.enablePlugin(plugin);
        var in = new Scanner(System.in);
        for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop"); ) dispatchCommand(consoleSender, line);
        pluginManager.disablePlugin(plugin);
    }
}
