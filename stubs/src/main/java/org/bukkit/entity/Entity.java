// Stand-in for Bukkit 1.12's org.bukkit.entity.Entity: its place, the vehicle it rides and how far it has fallen.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
    private final Location location = new Location(Bukkit.getServer().getWorlds().get(0));
    private Entity vehicle;
    private float fallDistance;

    /**
     * Gives the stored Location itself, where Bukkit returns a new copy each call.
     */
    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public boolean addPassenger(Entity passenger) {
        passenger.vehicle = this;
        return true;
    }

    public boolean isInsideVehicle() {
        return vehicle != null;
    }

    public Entity getVehicle() {
        return vehicle;
    }

    public float getFallDistance() {
        return fallDistance;
    }

    public void setFallDistance(float distance) {
        this.fallDistance = distance;
    }
}
