// Bukkit stand-in.
package org.bukkit.inventory.meta;

import lombok.*;

@Getter @Setter
public class Damageable extends ItemMeta {
    private int damage;
}
