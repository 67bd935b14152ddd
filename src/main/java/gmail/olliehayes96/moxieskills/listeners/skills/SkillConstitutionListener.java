/*
 * A monitor-priority handler turns each health regain by a player into Constitution XP, using the
 * REGAIN entry of the skill's table through SkillExp.award.
 */
package main.java.gmail.olliehayes96.moxieskills.listeners.skills;

import main.java.gmail.olliehayes96.moxieskills.datatypes.skills.TSkill;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityRegainHealthEvent;

/**
 * Awards Constitution XP for health the player regains, scaled by the amount.
 */
public class SkillConstitutionListener implements Listener {
    /**
     * ignoreCancelled is not set here, so this handler also runs for regains that another plug-in
     * cancelled.
     */
    @EventHandler(priority = EventPriority.MONITOR)
    public void PlayerRegain(EntityRegainHealthEvent e) {
        if (e.getEntity() instanceof Player) {
            // Example: with REGAIN worth 2.0, regaining 1.5 health gives 3.0 XP, if the player has
            // the skill permission.
            SkillExp.award((Player) e.getEntity(), TSkill.CONSTITUTION, "REGAIN", e.getAmount());
        }
    }
}
