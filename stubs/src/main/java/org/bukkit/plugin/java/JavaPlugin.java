// Bukkit API and server stand-in.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;

public class JavaPlugin {

    /**
     * Returns the Bukkit class in this stub, unlike the real JavaPlugin, which returns a Server.
     */
    public Bukkit getServer() {
        return Bukkit.getServer();
    }

    public PluginCommand getCommand(String name) {
        return getServer().commands.get(name);
    }

    public void onEnable() {
    }
}
