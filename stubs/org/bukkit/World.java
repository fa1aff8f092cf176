// Bukkit stand-in.
package org.bukkit;

import java.util.*;
import org.bukkit.block.Block;

public class World {
    public final List<String> sounds = new ArrayList<>();
    private final Map<List<Integer>, Block> blocks = new HashMap<>();

    public Block getBlockAt(int x, int y, int z) { return blocks.computeIfAbsent(List.of(x, y, z), k -> new Block()); }
    /**
     * Only records the sound; nothing plays.
     */
    public void playSound(Location at, String sound, float volume, float pitch) { sounds.add(sound + " at " + at); }
}
