// Stand-in of Bukkit's ChatColor.
package org.bukkit;

public interface ChatColor {
    String BLUE = "§9", AQUA = "§b", YELLOW = "§e";
}
