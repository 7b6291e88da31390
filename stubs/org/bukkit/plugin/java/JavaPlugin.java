// Bukkit stand-in: a plug-in and its config, read from config.yml; no file is saved.
package org.bukkit.plugin.java;

import java.util.Map;
import java.util.logging.Logger;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private final Map<String, String> config = new Yaml().load(getClass().getResourceAsStream("/config.yml"));

    public abstract void onEnable();
    public abstract void onDisable();
    public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);

    public Server getServer() { return Bukkit.getServer(); }
    public JavaPlugin getConfig() { return this; }
    public JavaPlugin options() { return this; }
    public void copyDefaults(boolean copy) {}
    public void saveConfig() {}
    /**
     * Looks the whole path up as one top-level key, unlike Bukkit, which follows dots into nested
     * sections.
     */
    public String getString(String path) { return config.get(path); }

    public Logger getLogger() { return new Logger(null, null) { public void info(String message) { System.out.println(message); } }; }
}
