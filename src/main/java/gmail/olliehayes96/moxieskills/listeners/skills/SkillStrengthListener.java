package main.java.gmail.olliehayes96.moxieskills.listeners.skills;

import main.java.gmail.olliehayes96.moxieskills.datatypes.skills.TSkill;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

/**
 * Awards Strength XP for the player's melee hits, whatever is in hand, scaled by the damage.
 */
public class SkillStrengthListener implements Listener {
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void PlayerHit(EntityDamageByEntityEvent e) {
        if (e.getDamager() instanceof Player) {
            SkillExp.award((Player) e.getDamager(), TSkill.STRENGTH, "DAMAGE", e.getDamage());
        }
    }
}
