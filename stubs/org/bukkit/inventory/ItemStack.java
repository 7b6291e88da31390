// Bukkit stand-in.
package org.bukkit.inventory;

import lombok.Data;
import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

@Data
public class ItemStack {
    private final Material type;
    private final int amount;
    /**
     * getItemMeta returns this same object, unlike Bukkit, which returns a copy.
     */
    private ItemMeta itemMeta = new ItemMeta();
}
