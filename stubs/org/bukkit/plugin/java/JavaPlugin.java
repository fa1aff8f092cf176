// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.logging.Logger;
import lombok.*;
import org.bukkit.command.*;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
    @Getter private PluginDescriptionFile description;
    private File config;
    private ConfigurationSection values;

    public void init(PluginDescriptionFile description, File pluginsFolder) {
        this.description = description;
        config = new File(pluginsFolder, getName() + "/config.yml");
    }

    public void onEnable() {}
    public void onDisable() {}
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
    public String getName() { return description.getString("name", null); }
    public Logger getLogger() { return Logger.getLogger(getName()); }
    public ConfigurationSection getConfig() { return values != null ? values : reloadConfig(); }

    @SneakyThrows
    public void saveDefaultConfig() {
        config.getParentFile().mkdirs();
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
            if (!config.exists()) Files.copy(in, config.toPath());
        }
    }

    @SneakyThrows
    public ConfigurationSection reloadConfig() {
        // A missing file throws here; Bukkit gives an empty config with the jar's config.yml as
        // defaults.
        try (InputStream in = new FileInputStream(config)) {
            return values = new ConfigurationSection(in);
        }
    }
}
