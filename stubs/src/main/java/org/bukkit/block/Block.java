// Bukkit API and server stand-in.
package org.bukkit.block;

import org.bukkit.World;

public record Block(World getWorld) {
}
