// Stand-in for Bukkit 1.12's org.bukkit.World: spawning prints the entity to the player standing at that spot.
package org.bukkit;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;

public class World {
    public Entity spawnEntity(Location location, EntityType type) {
        for (Player player : Bukkit.getOnlinePlayers()) {
            if (player.getLocation() == location) {
                Bukkit.getServer().print(player.getName(), type.name().toLowerCase());
            }
        }
        return new Firework();
    }
}
