// Bukkit stand-in.
package org.bukkit.plugin;

import java.io.InputStream;
import org.bukkit.configuration.ConfigurationSection;

public class PluginDescriptionFile extends ConfigurationSection {
    public PluginDescriptionFile(InputStream yaml) { super(yaml); }

    /**
     * A missing version gives null here; Bukkit's constructor rejects it.
     */
    public String getVersion() { return getString("version", null); }
}
