// Bukkit stand-in.
package org.bukkit.inventory.meta;

import lombok.Data;

/**
 * Bukkit's ItemMeta is an interface with many more methods; this is a plain Lombok data class.
 */
@Data
public class ItemMeta {
    private String displayName;
}
