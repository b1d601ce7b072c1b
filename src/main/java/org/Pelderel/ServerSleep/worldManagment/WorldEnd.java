/*
 * Terminator of the world list, standing where no world matches. Adding here creates and returns a
 * node for the new world, while removing here only broadcasts an error and leaves the list
 * unchanged.
 */
package org.Pelderel.ServerSleep.worldManagment;

import org.Pelderel.ServerSleep.Main;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class WorldEnd extends WorldElement {

    Main main;

    public WorldEnd(Main main) {
        super(main);
        this.main = main;
    }

    @Override
    public WorldElement addToWorld(World world, Player _player) {
        // The new node records this first sleeper itself, and the caller links it in place of this
        // terminator.
        WorldReference wR = new WorldReference(main, world);
        wR.addToWorld(world, _player);
        return wR;
    }

    @Override
    public WorldElement removeFromWorld(World world) {
        // Reached only when the world has no node in the list, so there is no count to lower.
        Bukkit.broadcastMessage(ChatColor.DARK_RED + "A critical error has occured!");
        return this;
    }

    @Override
    public void listWorlds(Player player) {

    }

    @Override
    public void test() {

    }

}
