// Stand-in for Bukkit 1.12's org.bukkit.entity.Arrow: an arrow and who shot it.
package org.bukkit.entity;

import org.bukkit.projectiles.ProjectileSource;

public class Arrow extends Entity {
    private final ProjectileSource shooter;

    public Arrow(ProjectileSource shooter) {
        this.shooter = shooter;
    }

    public ProjectileSource getShooter() {
        return shooter;
    }
}
