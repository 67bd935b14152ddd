// Stand-in for Bukkit 1.12's org.bukkit.event.entity.EntityRegainHealthEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

/**
 * Not Cancellable, unlike Bukkit's.
 */
public class EntityRegainHealthEvent extends EntityEvent {
    private final double amount;

    public EntityRegainHealthEvent(Entity entity, double amount) {
        super(entity);
        this.amount = amount;
    }

    public double getAmount() {
        return amount;
    }
}
