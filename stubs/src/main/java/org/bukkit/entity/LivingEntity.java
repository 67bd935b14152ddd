// Stand-in for Bukkit 1.12's org.bukkit.entity.LivingEntity: a mob or player with health.
package org.bukkit.entity;

import org.bukkit.projectiles.ProjectileSource;

public class LivingEntity extends Entity implements ProjectileSource {
    private double health = 20.0;

    public double getHealth() {
        return health;
    }
}
