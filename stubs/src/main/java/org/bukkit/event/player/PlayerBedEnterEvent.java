// Bukkit API and server stand-in.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public record PlayerBedEnterEvent(Player getPlayer, BedEnterResult getBedEnterResult) {

    public enum BedEnterResult {
        OK, NOT_SAFE
    }

    /**
     * Gives a block carrying only the player's world, not the bed's position.
     */
    public Block getBed() {
        return new Block(getPlayer.getWorld());
    }
}
