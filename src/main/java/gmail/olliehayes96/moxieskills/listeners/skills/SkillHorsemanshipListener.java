/*
 * Awards Horsemanship XP on every move event while a player rides a horse, multiplying the
 * configured XPPERBLOCK rate by the player's fall distance rounded to one decimal.
 */
package main.java.gmail.olliehayes96.moxieskills.listeners.skills;

import main.java.gmail.olliehayes96.moxieskills.datatypes.player.MoxiePlayer;
import main.java.gmail.olliehayes96.moxieskills.datatypes.player.MoxiePlayerHandler;
import main.java.gmail.olliehayes96.moxieskills.datatypes.skills.TSkill;
import main.java.gmail.olliehayes96.moxieskills.functions.PermissionsHandler;

import org.bukkit.entity.Horse;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class SkillHorsemanshipListener implements Listener {
    /**
     * No ignoreCancelled here, so cancelled moves still award XP.
     */
    @EventHandler(priority = EventPriority.MONITOR)
    public void PlayerRiding(PlayerMoveEvent e) {
        if (!e.getPlayer().isInsideVehicle()) return;
        // Any other vehicle, such as a minecart or boat, gives nothing.
        if (!(e.getPlayer().getVehicle() instanceof Horse)) return;

        Player player = e.getPlayer();

        TSkill skill = TSkill.HORSEMANSHIP;
        // make sure the player can train the skill
        if (!PermissionsHandler.hasSkillTrainPermission(player,skill)){
            return;
        }

        // The float fall distance is widened to double; when it is zero, addXP still runs but adds
        // zero.
        Double distance = (double) player.getFallDistance();
        // shorten the decimals to keep things clean
        distance = Math.round(distance*10)/10.0;

        MoxiePlayer moxiePlayer = MoxiePlayerHandler.getUser(player);

        // The distance is rounded to one decimal first, so 2.37 blocks counts as 2.4.
        moxiePlayer.addXP(skill, TSkill.getSkillExpValues(skill).get("XPPERBLOCK") * distance);
    }
}
