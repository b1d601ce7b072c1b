// Bukkit API and server stand-in.
package org.bukkit.event.player;

public class PlayerJoinEvent {
}
