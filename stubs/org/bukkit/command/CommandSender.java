// Stand-in of Bukkit's CommandSender: prints what it gets.
package org.bukkit.command;

public interface CommandSender {
    default void sendMessage(String message) {
        System.out.println(message);
    }

    boolean hasPermission(String permission);
}
