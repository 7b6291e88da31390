// Bukkit stand-in.
package org.bukkit.entity;

import lombok.Getter;
import lombok.AllArgsConstructor;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;

@Getter
@AllArgsConstructor
public class Entity {
    private static int lastId;
    private final int entityId = ++lastId;
    private final EntityType type;
    private Location location;
    private final Entity shooter;

    public Location getLocation() { return location.clone(); }
    public Server getWorld() { return Bukkit.getServer(); }
    /**
     * Returns nothing, unlike Bukkit's teleport, which returns whether it succeeded.
     */
    public void teleport(Location location) { this.location = location; }
    public void remove() { getWorld().entities.remove(this); }
}
