// Bukkit stand-in.
package org.bukkit.plugin;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;
import lombok.*;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    @Getter private final List<JavaPlugin> plugins = new ArrayList<>();
    private final Map<Listener, JavaPlugin> listeners = new HashMap<>();

    @SneakyThrows
    public JavaPlugin loadPlugin(ClassLoader loader, File pluginsFolder) {
        var description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
        var plugin = (JavaPlugin) loader.loadClass(description.getString("main", null)).getConstructor().newInstance();
        plugin.init(description, pluginsFolder);
        return plugin;
    }

    /**
     * Here a repeated enable or disable runs again; Bukkit ignores it.
     */
    public void enablePlugin(JavaPlugin plugin) {
        plugins.add(plugin);
        plugin.onEnable();
    }

    public void disablePlugin(JavaPlugin plugin) {
        plugin.onDisable();
        plugins.remove(plugin);
        listeners.values().removeIf(plugin::equals);
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.put(listener, plugin); }

    @SneakyThrows
    public void callEvent(Object event) {
        // Listeners run in hash order, without priorities, unlike Bukkit.
        for (Listener listener : listeners.keySet()) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
    }
}
