// Stand-in of Bukkit's Command: the type alone.
package org.bukkit.command;

public class Command {
}
