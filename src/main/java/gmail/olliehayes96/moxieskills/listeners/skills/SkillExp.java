package main.java.gmail.olliehayes96.moxieskills.listeners.skills;

import main.java.gmail.olliehayes96.moxieskills.datatypes.player.MoxiePlayerHandler;
import main.java.gmail.olliehayes96.moxieskills.datatypes.skills.TSkill;
import main.java.gmail.olliehayes96.moxieskills.functions.PermissionsHandler;

import org.bukkit.Material;
import org.bukkit.entity.Player;

/**
 * The award shared by the skill listeners that read one entry of their skill's XP table.
 */
class SkillExp {

    /**
     * Adds the XP that the skill's table holds under key, times factor, when the player may train
     * the skill. A key missing from the table gives no XP.
     */
    static void award(Player player, TSkill skill, String key, double factor) {
        Double xp = TSkill.getSkillExpValues(skill).get(key);
        if (xp != null && PermissionsHandler.hasSkillTrainPermission(player, skill)) {
            MoxiePlayerHandler.getUser(player).addXP(skill, xp * factor);
        }
    }

    /**
     * Looks the material up by name first, then by id, as the block listeners do.
     */
    static void awardItem(Player player, TSkill skill, Material type, int amount) {
        String key = TSkill.getSkillExpValues(skill).containsKey(type.name()) ? type.name() : String.valueOf(type.getId());
        award(player, skill, key, amount);
    }
}
