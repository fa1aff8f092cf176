// Bukkit stand-in.
package org.bukkit.inventory.meta;

import java.util.List;
import lombok.*;
import org.bukkit.persistence.PersistentDataContainer;

@Getter @Setter
public class ItemMeta {
    private final PersistentDataContainer persistentDataContainer = new PersistentDataContainer();
    private String displayName = "";
    private List<String> lore;
}
