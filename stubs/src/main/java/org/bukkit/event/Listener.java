// Bukkit API and server stand-in.
package org.bukkit.event;

public interface Listener {
}
