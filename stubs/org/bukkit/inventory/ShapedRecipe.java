// Bukkit stand-in.
package org.bukkit.inventory;

import java.util.*;
import lombok.*;
import org.bukkit.*;

@Getter @RequiredArgsConstructor
public class ShapedRecipe {
    private final NamespacedKey key;
    private final ItemStack result;
    private final Map<Character, Material> ingredientMap = new HashMap<>();
    private String[] shape;

    public void shape(String... rows) { shape = rows; }
    /**
     * No shape check; Bukkit rejects unknown symbols.
     */
    public void setIngredient(char symbol, Material material) { ingredientMap.put(symbol, material); }
}
