// Bukkit API and server stand-in.
package org.bukkit.command;

public interface CommandSender {
}
