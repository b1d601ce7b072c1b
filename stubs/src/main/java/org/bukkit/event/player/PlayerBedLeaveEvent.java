// Bukkit API and server stand-in.
package org.bukkit.event.player;

import org.bukkit.block.Block;

public record PlayerBedLeaveEvent(Block getBed) {
}
