package main.java.gmail.olliehayes96.moxieskills.listeners.skills;

import main.java.gmail.olliehayes96.moxieskills.datatypes.skills.TSkill;

import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

/**
 * Awards Archery XP when an arrow that the player shot hits an entity, scaled by the damage.
 */
public class SkillArcheryListener implements Listener {
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void ArrowHit(EntityDamageByEntityEvent e) {
        if (e.getDamager() instanceof Arrow && ((Arrow) e.getDamager()).getShooter() instanceof Player) {
            SkillExp.award((Player) ((Arrow) e.getDamager()).getShooter(), TSkill.ARCHERY, "DAMAGE", e.getDamage());
        }
    }
}
