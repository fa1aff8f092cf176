// Bukkit stand-in.
package org.bukkit.inventory;

import lombok.*;
import org.bukkit.Material;
import org.bukkit.inventory.meta.*;

@Getter @Setter
public class ItemStack {
    private final Material type;
    /**
     * Bukkit's getItemMeta copies; this shares.
     */
    private ItemMeta itemMeta;

    public ItemStack(Material type) {
        this.type = type;
        itemMeta = type == Material.LEATHER_BOOTS ? new LeatherArmorMeta() : new ItemMeta();
    }
}
