package main.java.gmail.olliehayes96.moxieskills.listeners.skills;

import main.java.gmail.olliehayes96.moxieskills.datatypes.skills.TSkill;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

/**
 * Awards Agility XP for fall damage that the player survives, scaled by the damage.
 */
public class SkillAgilityListener implements Listener {
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void PlayerFallDamage(EntityDamageEvent e) {
        if (!(e.getEntity() instanceof Player) || e.getCause() != EntityDamageEvent.DamageCause.FALL) {
            return;
        }
        Player player = (Player) e.getEntity();
        // the fall kills the player, no XP
        if (e.getDamage() >= player.getHealth()) {
            return;
        }
        SkillExp.award(player, TSkill.AGILITY, "FALLDAMAGE", e.getDamage());
    }
}
