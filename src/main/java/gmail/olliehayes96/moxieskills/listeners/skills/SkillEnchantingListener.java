package main.java.gmail.olliehayes96.moxieskills.listeners.skills;

import main.java.gmail.olliehayes96.moxieskills.datatypes.skills.TSkill;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.enchantment.EnchantItemEvent;

/**
 * Awards Enchanting XP when the player enchants an item, scaled by the level cost.
 */
public class SkillEnchantingListener implements Listener {
    @EventHandler(priority = EventPriority.MONITOR)
    public void PlayerEnchant(EnchantItemEvent e) {
        SkillExp.award(e.getEnchanter(), TSkill.ENCHANTING, "LEVEL", e.getExpLevelCost());
    }
}
