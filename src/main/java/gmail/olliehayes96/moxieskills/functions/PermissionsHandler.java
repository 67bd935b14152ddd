package main.java.gmail.olliehayes96.moxieskills.functions;

import main.java.gmail.olliehayes96.moxieskills.datatypes.skills.TSkill;

import org.bukkit.entity.Player;

/**
 * Skill permissions: moxieskills.skill.<skill name in lower case>, true by default in plugin.yml.
 */
public class PermissionsHandler {

    /**
     * Each skill has its own permission, moxieskills.skill.<skill name in lower case>.
     */
    public static boolean hasSkillTrainPermission(Player player, TSkill skill) {
        return player.hasPermission("moxieskills.skill." + TSkill.getSkillName(skill).toLowerCase());
    }
}
