// Stand-in of Bukkit's JavaPlugin: plugins/<name>/config.yml over the jar's.
package org.bukkit.plugin.java;

import java.nio.file.*;
import java.util.*;
import java.util.logging.Logger;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
    private final String name = new Yaml().<Map<String, String>>load(getClass().getResourceAsStream("/plugin.yml")).get("name");
    private final Path file = Path.of("plugins", name, "config.yml");
    private FileConfiguration config;

    {
        // Loaded when the plugin is constructed here, while Bukkit's JavaPlugin loads its config
        // on the first getConfig call.
        reloadConfig();
    }

    public void onLoad() {
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }

    public Logger getLogger() {
        return Logger.getLogger(name);
    }

    public FileConfiguration getConfig() {
        return config;
    }

    public void reloadConfig() {
        try {
            config = new FileConfiguration(Files.exists(file) ? new Yaml().load(Files.readString(file)) : new LinkedHashMap<>(),
                    new Yaml().load(getClass().getResourceAsStream("/config.yml")));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void saveConfig() {
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, new Yaml().dump(config.values()));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
