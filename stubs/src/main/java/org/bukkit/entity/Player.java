// Bukkit API and server stand-in.
package org.bukkit.entity;

import org.bukkit.World;
import org.bukkit.command.CommandSender;

public record Player(String getName, World getWorld) implements CommandSender {

    public void sendMessage(String message) {
        // Prints name> text to standard output with colour codes removed, rather than sending it
        // to a client.
        System.out.println(getName + "> " + message.replaceAll("\u00a7.", ""));
    }
}
