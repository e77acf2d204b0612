// Stand-in of Bukkit and a server: runs plugin.yml's plugin for a player on standard input.
package org.bukkit;

import java.util.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
    private static final List<Listener> listeners = new ArrayList<>();

    public static Bukkit getServer() {
        return new Bukkit();
    }

    public Bukkit getPluginManager() {
        return this;
    }

    /**
     * The plugin argument is ignored here, unlike Bukkit, whose plugin manager files each listener
     * under its plugin.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    public static void main(String[] permissions) throws Exception {
        listeners.clear();
        var main = new Yaml().<Map<String, String>>load(Bukkit.class.getResourceAsStream("/plugin.yml")).get("main");
        var plugin = (JavaPlugin) Class.forName(main).getConstructor().newInstance();
        plugin.onLoad();
        plugin.onEnable();
        Player player = List.of(permissions)::contains;
        for (var input = new Scanner(System.in); input.hasNextLine(); ) {
            var line = input.nextLine();
            if (line.startsWith("/")) {
                var words = line.substring(1).split(" ");
                plugin.onCommand(player, null, words[0], Arrays.copyOfRange(words, 1, words.length));
                continue;
            }
            var event = new AsyncPlayerChatEvent(player, line);
            for (var listener : listeners) {
                for (var method : listener.getClass().getMethods()) {
                    // Every annotated method gets every event here, while Bukkit only calls a
                    // handler whose parameter type matches the event.
                    if (method.isAnnotationPresent(EventHandler.class)) {
                        method.invoke(listener, event);
                    }
                }
            }
            if (!event.isCancelled()) {
                System.out.println("<player> " + line);
            }
        }
        plugin.onDisable();
    }
}
