/*
 * Forwards a player who runs the command to main.getFirst().listWorlds; other senders get nothing.
 */
package org.Pelderel.ServerSleep;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class listWorlds implements CommandExecutor {

    Main main;

    public listWorlds(Main main) {
        this.main = main;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player player) {
            main.getFirst().listWorlds(player);
        }
        // Returning true even for a non-player keeps Bukkit from printing the command's usage
        // text.
        return true;
    }
}
