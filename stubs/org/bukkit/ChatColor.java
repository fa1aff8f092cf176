// Bukkit stand-in.
package org.bukkit;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public enum ChatColor {
    GREEN('a'), RED('c'), YELLOW('e');

    private final char code;

    public String toString() { return "§" + code; }

    public static String translateAlternateColorCodes(char altChar, String text) {
        // Uppercase codes stay untranslated here, unlike Bukkit.
        return text.replaceAll("\\Q" + altChar + "\\E(?=[0-9a-fk-or])", "§");
    }
}
