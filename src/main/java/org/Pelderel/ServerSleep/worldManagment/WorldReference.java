/*
 * List node holding one world's sleeper count and its night-skip state. A countdown starts after a
 * change in sleepers and re-checks the 30% rule on every tick. If the rule still holds after 101
 * reschedules, the world is set to morning with clear weather. If the rule fails at any step, the
 * countdown ends.
 */
package org.Pelderel.ServerSleep.worldManagment;

import org.Pelderel.ServerSleep.Main;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class WorldReference extends WorldElement {

    WorldElement next;

    Main main;

    World world;

    /**
     * passable holds the result of the last check. initiated marks a running countdown, so a
     * further bed change does not start a second one.
     */
    boolean passable, initiated;

    int sleepers;

    public WorldReference(Main main, World world) {
        super(main);
        this.main = main;
        this.world = world;
        next= new WorldEnd(main);
    }

    @Override
    public WorldElement addToWorld(World world, Player _player) {
        if (world.equals(this.world)) {
            sleepers++;

            world.getPlayers().forEach(player1 -> {player1.sendMessage(ChatColor.WHITE + "[" + ChatColor.RED
                    + "Server" + ChatColor.WHITE + "] " + ChatColor.WHITE + "Could you please shut up? " + ChatColor.GREEN + _player.getName() + ChatColor.WHITE + " is trying to sleep!");});

            check();

            if (!initiated) {
                initiated = true;
                initiate(101);
            }
            return this;
        } else {
            // Worlds not yet listed are appended at the tail when the terminator is reached.
            next = next.addToWorld(world, _player);
            return this;
        }
    }

    @Override
    public WorldElement removeFromWorld(World world) {
        if (world.equals(this.world)) {
            // The count is lowered for any bed exit in this world, and a countdown may start if
            // enough players are still asleep.
            sleepers--;
            check();

            if (!initiated) {
                initiated = true;
                initiate(101);
            }
        } else {
            next = next.removeFromWorld(world);
        }
        return this;
    }

    public void check() {
        // Integer percentage: 1 of 4 players gives 25 (not passable), 2 of 6 gives 33 (passable).
        if (!world.getPlayers().isEmpty() && sleepers * 100 / world.getPlayers().size() >= 30) {
            passable = true;
        } else {
            passable = false;
        }
    }

    /**
     * Each call reschedules itself one tick later with i minus one. Starting from 101, the morning
     * branch runs on the 102nd call, about 101 ticks after the start. Because passable is read
     * again on every call, a check that fails during the wait stops the countdown.
     */
    public void initiate(int i) {
        if (passable) {
            if (i > 0) {
                    Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(main, new Runnable() {
                        @Override
                        public void run() {
                            initiate(i - 1);
                        }
                    },1L);

            } else {
                world.setTime(1L);
                world.setThundering(false);
                world.setStorm(false);

                world.getPlayers().forEach(player -> {player.sendMessage(ChatColor.WHITE + "[" + ChatColor.RED + "Server"
                        + ChatColor.WHITE + "] " + ChatColor.WHITE + "Good morning, everyone!");});

                // Cleared so that the next bed entry can start a fresh countdown.
                initiated = false;
            }
        } else {
            initiated = false;
        }
    }

    @Override
    public void listWorlds(Player player){
        player.sendMessage(world.getName());
        next.listWorlds(player);
    }

    @Override
    public void test() {
        // The tail is re-checked before this node. Re-checking only refreshes passable and starts
        // no countdown.
        next.test();
        check();
    }
}
