package main.java.gmail.olliehayes96.moxieskills.listeners.skills;

import main.java.gmail.olliehayes96.moxieskills.datatypes.skills.TSkill;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

/**
 * Awards Attack XP for the player's melee hits on living entities with a listed weapon, scaled by
 * the damage.
 */
public class SkillAttackListener implements Listener {
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void PlayerAttack(EntityDamageByEntityEvent e) {
        if (!(e.getDamager() instanceof Player) || !(e.getEntity() instanceof LivingEntity)) {
            return;
        }
        Player player = (Player) e.getDamager();
        // make sure player is using a listed weapon
        if (!TSkill.getSkillToolIDs(TSkill.ATTACK).contains(String.valueOf(player.getItemInHand().getTypeId()))) {
            return;
        }
        SkillExp.award(player, TSkill.ATTACK, "DAMAGE", e.getDamage());
    }
}
