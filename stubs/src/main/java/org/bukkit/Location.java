// Stand-in for Bukkit 1.12's org.bukkit.Location: a place in a world; the plug-in reads none of its members.
package org.bukkit;

public class Location {
    private final World world;

    public Location(World world) {
        this.world = world;
    }

    public World getWorld() {
        return world;
    }
}
