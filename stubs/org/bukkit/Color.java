// Bukkit stand-in.
package org.bukkit;

/**
 * No range check here, unlike Color.fromRGB.
 */
public record Color(int rgb) {
    public static final Color WHITE = new Color(0xFFFFFF);
}
