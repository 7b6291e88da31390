// Bukkit stand-in: prints what a player gets; an op holds every permission.
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;

public class Player extends Entity implements CommandSender {
    private final String name;
    private final boolean op;

    public Player(String name, boolean op) {
        super(null, new Location(0, 64, 0, 90, 10), null);
        this.name = name;
        this.op = op;
    }

    public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes()); }
    public boolean hasPermission(String permission) { return op; }
    public void sendMessage(String message) { System.out.println(name + ": " + message); }
    /**
     * The inventory keeps nothing and only prints the item, unlike Bukkit, whose addItem stores
     * it.
     */
    public PlayerInventory getInventory() { return item -> sendMessage("got " + item); }
    public void addPotionEffect(PotionEffect effect) { sendMessage("feels " + effect); }
    public void teleport(Location location) { sendMessage("to " + location); super.teleport(location); }
}
