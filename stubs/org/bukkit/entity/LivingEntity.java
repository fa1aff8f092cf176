// Bukkit stand-in.
package org.bukkit.entity;

import lombok.*;
import org.bukkit.inventory.ItemStack;

@Getter @Setter
public class LivingEntity extends Entity {
    private ItemStack boots;

    /**
     * Returns itself, unlike Bukkit's separate EntityEquipment.
     */
    public LivingEntity getEquipment() { return this; }
}
