package main.java.gmail.olliehayes96.moxieskills.listeners.skills;

import main.java.gmail.olliehayes96.moxieskills.datatypes.player.MoxiePlayer;
import main.java.gmail.olliehayes96.moxieskills.datatypes.player.MoxiePlayerHandler;
import main.java.gmail.olliehayes96.moxieskills.datatypes.skills.TSkill;
import main.java.gmail.olliehayes96.moxieskills.functions.PermissionsHandler;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

// Awards Swimming XP for taking drowning damage
// if a player has health remaining after drowning
// XP gained scales with the amount of health lost to drowning
public class SkillSwimmingListener implements Listener {
    /**
     * At MONITOR the damage read here is the amount left after all other listeners have run.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void PlayerSwimDamage(EntityDamageEvent e) {
        // if its not a player then no point doing the rest
        if (!(e.getEntity() instanceof Player)) {
            return;
        }

        Player player = (Player) e.getEntity();

        // not drowning damage? return...
        if (!(e.getCause() == EntityDamageEvent.DamageCause.DROWNING)) {
            return;
        }
        // if we got past there its drowning damage, is the player alive?
        if (!(e.getDamage() < player.getHealth())) {
            // the damage kills the player, no XP
            return;
        }

        // checks to ensure the player can train the skill
        TSkill skill = TSkill.SWIMMING;
        // make sure the player can train the skill
        if (!PermissionsHandler.hasSkillTrainPermission(player, skill)) {
            return;
        }

        Double damage = e.getDamage();

        // grab the player
        MoxiePlayer moxiePlayer = MoxiePlayerHandler.getUser(player);

        // calculate the exp from the damage taken
        moxiePlayer.addXP(skill, TSkill.getSkillExpValues(skill).get("DROWNDAMAGE") * damage);
    }
}
