package main.java.gmail.olliehayes96.moxieskills.listeners.skills;

import main.java.gmail.olliehayes96.moxieskills.datatypes.skills.TSkill;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

/**
 * Awards Defence XP when an entity hits the player and the player survives, scaled by the damage.
 */
public class SkillDefenceListener implements Listener {
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void PlayerHurt(EntityDamageByEntityEvent e) {
        if (!(e.getEntity() instanceof Player)) {
            return;
        }
        Player player = (Player) e.getEntity();
        // the hit kills the player, no XP
        if (e.getDamage() >= player.getHealth()) {
            return;
        }
        SkillExp.award(player, TSkill.DEFENCE, "DAMAGE", e.getDamage());
    }
}
