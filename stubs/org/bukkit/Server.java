// Bukkit stand-in: the server, its world, plug-in manager and scheduler; main plays a session.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.bukkit.command.Command;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public final List<Entity> entities = new ArrayList<>();
    public Player player;
    private Listener listener;
    private Runnable task;

    public Server getPluginManager() { return this; }
    public Server getWorld(String name) { return this; }
    public String getName() { return "world"; }
    public List<Entity> getEntities() { return new ArrayList<>(entities); }
    /**
     * Throws if no player is set, where Bukkit returns null for a player who is not online.
     */
    public Player getPlayer(UUID id) { return player.getUniqueId().equals(id) ? player : null; }
    /**
     * Keeps only the last listener, unlike Bukkit, which keeps every registered one.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) { this.listener = listener; }
    /**
     * Ignores delay and period and keeps one task that runs only on tick, unlike Bukkit, which
     * runs it by itself each period.
     */
    public void scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) { this.task = task; }
    public void tick() { task.run(); }

    public void callEvent(Object event) throws Exception {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
                method.invoke(listener, event);
            }
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = Bukkit.server = new Server();
        Map<String, String> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).getConstructor().newInstance();
        plugin.onEnable();
        Player steve = server.player = new Player("Steve", true);
        plugin.onCommand(steve, new Command("pearl"), "pearl", args);
        plugin.onCommand(new Player("Alex", false), new Command("pearl"), "pearl", args);
        Entity pearl = new Entity(EntityType.ENDER_PEARL, steve.getLocation(), steve);
        server.entities.add(pearl);
        server.callEvent(new ProjectileLaunchEvent(pearl));
        server.tick();
        pearl.teleport(new Location(10, 70, 5, 0, 0));
        server.tick();
        server.callEvent(new PlayerToggleSneakEvent(steve, true));
        server.tick();
        plugin.onDisable();
    }
}
