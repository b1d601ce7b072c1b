// Bukkit API and server stand-in.
package org.bukkit;

public enum ChatColor {
    WHITE, RED, GREEN, DARK_RED;

    @Override
    public String toString() {
        return "\u00a7" + "fca4".charAt(ordinal());
    }
}
