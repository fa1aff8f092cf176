// Bukkit stand-in.
package org.bukkit.block;

import lombok.*;
import org.bukkit.Material;

@Getter @Setter
public class Block {
    /**
     * Setting it changes no world, unlike Bukkit.
     */
    private Material type = Material.AIR;
}
