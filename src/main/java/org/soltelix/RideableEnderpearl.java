/*
 * Lets players ride the ender pearls they throw. Launching a pearl records its entity id and world
 * name under the thrower's UUID in the shared enderpearls map. A task that runs every tick moves
 * each recorded thrower onto their pearl and drops entries whose pearl or player is gone. Sneaking
 * ends the ride early by removing the pearl and giving the player resistance. The pearl command
 * hands out a named stack of pearls.
 */
package org.soltelix;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class RideableEnderpearl extends JavaPlugin implements Listener {

    /**
     * Holds at most one pearl per player, because a new launch overwrites the previous entry; it
     * is read and changed only on the server thread, by events and the sync task.
     */
    HashMap<UUID, Enderpearl> enderpearls = new HashMap<>();

    public void onEnable() {
        getLogger().info("Enabled!");
        getServer().getPluginManager().registerEvents(this, this);
        // Starts with no delay and repeats with a period of 1 tick.
        Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable() { public void run() { everyTick(); }}, 0L, 1L);

        // Writes any missing default keys, such as PearlName and PearlReceive, into the saved
        // config.
        getConfig().options().copyDefaults(true);
        saveConfig();
    }
    public void onDisable() {
        getLogger().info("Disabled!");
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Returns false for any other command or for a non-player sender; a player always gets
        // true, with or without permission.
        if(cmd.getName().equalsIgnoreCase("pearl") && sender instanceof Player) {
            if (sender.hasPermission("etherealpearls.pearl")) {
                // Give item
                Player player = (Player) sender;
                ItemStack etherealpearl = new ItemStack(Material.ENDER_PEARL, 64);
                player.getInventory().addItem(setName(etherealpearl, "§e" + getConfig().getString("PearlName")));
                player.sendMessage("§7" + getConfig().getString("PearlReceive"));
            } else {
                Player player = (Player) sender;
                player.sendMessage("§7" + getConfig().getString("MissingPermission"));
            }
            return true;
        }
        return false;
    }

    private ItemStack setName(ItemStack is, String name)
    {
        ItemMeta im = is.getItemMeta();
        if(name != null)im.setDisplayName(name);
        is.setItemMeta(im);
        return is;
    }

    // Keeps each thrower riding 3 blocks above their pearl; drops entries whose pearl is gone
    public void everyTick()
    {
        // Iterates over a copy of the keys so that removing an entry inside the loop cannot break
        // the iteration.
        for (UUID player : new ArrayList<>(enderpearls.keySet()))
        {
            Enderpearl pearl = enderpearls.get(player);
            boolean found = false;
            for (Entity e : getServer().getWorld(pearl.getWorld()).getEntities())
            {
                // An offline player never sets found, so their entry is removed below.
                if (e.getEntityId() == pearl.getId() && getServer().getPlayer(player) != null)
                {
                    found = true;
                    Location loc = e.getLocation();
                    // A pearl at y 70 puts the rider at y 73.
                    loc.setY(loc.getY() + 3);
                    // Keeps the player's own look direction, since the location would otherwise
                    // carry the pearl's facing.
                    loc.setPitch(getServer().getPlayer(player).getLocation().getPitch());
                    loc.setYaw(getServer().getPlayer(player).getLocation().getYaw());
                    getServer().getPlayer(player).teleport(loc);
                }
            }

            if (!found)
            {
                enderpearls.remove(player);
            }
        }
    }

    @EventHandler
    public void onPlayerToggleSneak(PlayerToggleSneakEvent event)
    {
        if(event.isSneaking() && enderpearls.containsKey(event.getPlayer().getUniqueId()))
        {
            Enderpearl pearl = enderpearls.get(event.getPlayer().getUniqueId());
            // Lasts 100 ticks at amplifier 5, which is meant to absorb landing damage once the
            // ride stops.
            event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 100, 5));
            for (Entity e : getServer().getWorld(pearl.getWorld()).getEntities())
            {
                if (e.getEntityId() == pearl.getId())
                {
                     e.remove();
                }
            }
            // Removing the entry also stops everyTick from moving the player.
            enderpearls.remove(event.getPlayer().getUniqueId());

        }
    }

    @EventHandler
    public void onProjectileLaunch(ProjectileLaunchEvent event)
    {
        if(event.getEntity().getShooter() instanceof Player)
        {
            if (event.getEntity().getType() == EntityType.ENDER_PEARL)
            {
                Player player = (Player)event.getEntity().getShooter();
                // Stores only the id and world name; the entity is looked up again by id each
                // tick.
                enderpearls.put(player.getUniqueId(), new Enderpearl(event.getEntity().getEntityId(), event.getEntity().getWorld().getName()));
            }
        }
    }
}
