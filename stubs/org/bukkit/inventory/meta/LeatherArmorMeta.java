// Bukkit stand-in.
package org.bukkit.inventory.meta;

import lombok.*;
import org.bukkit.Color;

@Getter @Setter
public class LeatherArmorMeta extends Damageable {
    private Color color = new Color(0xA06540);
}
