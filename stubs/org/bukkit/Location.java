// Bukkit stand-in.
package org.bukkit;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class Location {
    /**
     * Holds no world, unlike Bukkit's Location.
     */
    private double x, y, z;
    private float yaw, pitch;

    public Location clone() { return new Location(x, y, z, yaw, pitch); }
}
