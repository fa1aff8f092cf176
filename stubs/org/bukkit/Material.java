// Bukkit stand-in.
package org.bukkit;

public enum Material {
    /**
     * Only four materials, unlike Bukkit's full list.
     */
    AIR, WHITE_WOOL, LEATHER_BOOTS, SCULK_SENSOR;

    public int getMaxDurability() { return this == LEATHER_BOOTS ? 65 : 0; }
}
