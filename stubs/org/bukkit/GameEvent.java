// Bukkit stand-in.
package org.bukkit;

import java.util.Arrays;

public enum GameEvent {
    STEP, HIT_GROUND, SPLASH;

    public static GameEvent getByKey(NamespacedKey key) {
        return Arrays.stream(values()).filter(e -> NamespacedKey.minecraft(e.name().toLowerCase()).equals(key)).findFirst().orElse(null);
    }
}
