/*
 * Tracks sleeping players per world through a linked list of WorldElement nodes headed by first,
 * so that night can be skipped world by world. Bed entries that succeed add a sleeper to the list,
 * and bed exits remove one. Joins, quits and kicks call test so that every listed world re-checks
 * its sleeper ratio against the new player count.
 */
package org.Pelderel.ServerSleep;

import org.Pelderel.ServerSleep.worldManagment.WorldElement;
import org.Pelderel.ServerSleep.worldManagment.WorldEnd;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerBedLeaveEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

    int sleepingBoys, onlinePlayers;

    boolean passable = false, initiated = false;

    WorldElement first;

    public void onEnable() {
        // The list starts as a bare terminator, so the first successful bed entry builds the first
        // real node.
        first = new WorldEnd(this);

        getServer().getPluginManager().registerEvents(this, this);

        getCommand("listWorlds").setExecutor(new listWorlds(this));
    }

    @EventHandler
    public void OnBedEnter(PlayerBedEnterEvent event) {
        if (event.getBedEnterResult() == PlayerBedEnterEvent.BedEnterResult.OK) {
            // Reassigned because the head may replace itself: a WorldEnd head returns a new
            // WorldReference for the world.
            first = first.addToWorld(event.getBed().getWorld(), event.getPlayer());
        }
    }

    @EventHandler
    public void OnBedLeave(PlayerBedLeaveEvent event) {
        // Unlike bed entry, this runs without checking a bed result, and the returned node is not
        // stored.
        first.removeFromWorld(event.getBed().getWorld());
    }

    public WorldElement getFirst() {
        return first;
    }

    @EventHandler
    public void OnPlayerJoin(PlayerJoinEvent event){
        first.test();
    }

    @EventHandler
    public void OnPlayerQuit(PlayerQuitEvent event) {
        first.test();
    }

    @EventHandler
    public void OnPlayerKick(PlayerKickEvent event) {
        first.test();
    }
}
