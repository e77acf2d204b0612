/*
 * Bukkit plugin that cancels any chat message containing a configured word and tells the sender
 * why, plus a command that shows help or reloads the config. The chat handler reads the "words"
 * list and "message" from the live config on every event, so a reload changes filtering right
 * away. Enabling must register the listener, or the chat handler never runs.
 */
package com.obneza.aw;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

    @EventHandler
    public void onPlayerChat(AsyncPlayerChatEvent e) {
        // "Word," and "WORD" match "word".
        for (String word : e.getMessage().split("(?U)\\W+")) {
            // The list is fetched again for each token, and each token must equal an entry as a
            // whole word, so "swordfish" does not match "word"; an empty list cancels nothing.
            if (this.getConfig().getStringList("words").stream().anyMatch(word::equalsIgnoreCase)) {
                // Cancelling the event stops the message from reaching other players.
                e.setCancelled(true);
                // Every "&" becomes "§", so a configured "&cNo" shows in red.
                e.getPlayer().sendMessage(this.getConfig().getString("message").replace("&","§"));
                // Stopping at the first match sends the player one notice even if several words
                // match.
                break;
            }
        }
    }

    @Override
    public void onEnable() {
        // Copying defaults fills in any keys missing from the file before it is saved.
        this.getConfig().options().copyDefaults(true);
        this.saveConfig();
        Bukkit.getServer().getPluginManager().registerEvents(this, this);
        getLogger().info("El plugin ha sido activado");
    }

    @Override
    public void onLoad() {
        getLogger().info("El plugin ha sido cargado");
    }

    @Override
    public void onDisable() {
        getLogger().info("El plugin ha sido desactivado");
    }

    /**
     * The command is matched on the label typed, so both "antiwords" and "aw" reach the same help
     * and reload logic. Every path returns true, so Bukkit never prints a usage line, and unknown
     * arguments such as "/aw foo" get no reply.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (label.equalsIgnoreCase("antiwords")) {

            if (args.length == 0) {
                if(!sender.hasPermission("antiwords.help")) {
                    sender.sendMessage(this.getConfig().getString("nopermission").replace("&","§"));
                } else {
                    sender.sendMessage(ChatColor.BLUE + "-----" + ChatColor.AQUA + " AntiWords v1.0 " + ChatColor.BLUE + "-----");
                    sender.sendMessage(" ");
                    sender.sendMessage(ChatColor.YELLOW + "/aw reload");
                    sender.sendMessage(" ");
                    sender.sendMessage(ChatColor.BLUE + "-----" + ChatColor.AQUA + " AntiWords v1.0 " + ChatColor.BLUE + "-----");
                }

            }

            else if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
                if(!sender.hasPermission("antiwords.reload")) {
                    sender.sendMessage(this.getConfig().getString("nopermission").replace("&","§"));
                } else {
                    // After reloading, the next chat event sees the new word list.
                    reloadConfig();
                    sender.sendMessage("§3Reloading config...");
                    sender.sendMessage("§3Config reloaded!");
                }
            }
        }

        else if (label.equalsIgnoreCase("aw")) {

            if (args.length == 0) {
                if(!sender.hasPermission("antiwords.help")) {
                    sender.sendMessage(this.getConfig().getString("nopermission").replace("&","§"));
                } else {
                    sender.sendMessage(ChatColor.BLUE + "-----" + ChatColor.AQUA + " AntiWords v1.0 " + ChatColor.BLUE + "-----");
                    sender.sendMessage(" ");
                    sender.sendMessage(ChatColor.YELLOW + "/aw reload");
                    sender.sendMessage(" ");
                    sender.sendMessage(ChatColor.BLUE + "-----" + ChatColor.AQUA + " AntiWords v1.0 " + ChatColor.BLUE + "-----");
                }

            }

            else if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
                if(!sender.hasPermission("antiwords.reload")) {
                    sender.sendMessage(this.getConfig().getString("nopermission").replace("&","§"));
                    // Returning here skips the reload when the sender lacks permission.
                    return true;
                }
                reloadConfig();
                sender.sendMessage("§3Reloading config...");
                sender.sendMessage("§3Config reloaded!");
            }
        }

        return true;
    }
}
