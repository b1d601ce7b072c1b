/*
 * Node of a singly linked list of worlds. Each operation either handles its own world or forwards
 * to the next node, and returns the node that should take the caller's place.
 */
package org.Pelderel.ServerSleep.worldManagment;

import org.Pelderel.ServerSleep.Main;
import org.bukkit.World;
import org.bukkit.entity.Player;

public abstract class WorldElement {

    Main main;

    public WorldElement(Main main) {
        this.main = main;
    }

    public abstract WorldElement addToWorld(World world, Player _player);

    public abstract WorldElement removeFromWorld(World world);

    public abstract void listWorlds(Player player);

    public abstract void test();
}
