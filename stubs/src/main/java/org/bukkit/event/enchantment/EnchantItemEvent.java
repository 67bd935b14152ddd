// Stand-in for Bukkit 1.12's org.bukkit.event.enchantment.EnchantItemEvent.
package org.bukkit.event.enchantment;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * Not Cancellable here, unlike Bukkit's.
 */
public class EnchantItemEvent extends Event {
    private final Player enchanter;
    private final int level;

    public EnchantItemEvent(Player enchanter, int level) {
        this.enchanter = enchanter;
        this.level = level;
    }

    public Player getEnchanter() {
        return enchanter;
    }

    public int getExpLevelCost() {
        return level;
    }
}
