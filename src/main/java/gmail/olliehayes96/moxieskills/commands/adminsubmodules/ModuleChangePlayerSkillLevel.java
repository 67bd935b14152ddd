/*
 * Backs both setlevel and givelevel. The two public entry points share changeLevel and differ only
 * in whether the number replaces the level or is added to it. The target must be online and the
 * skill name must resolve. Either failure sends one error message and changes nothing. On success
 * the sender and the player each get one message.
 */
package main.java.gmail.olliehayes96.moxieskills.commands.adminsubmodules;

import main.java.gmail.olliehayes96.moxieskills.datatypes.player.MoxiePlayerHandler;
import main.java.gmail.olliehayes96.moxieskills.datatypes.player.Profile;
import main.java.gmail.olliehayes96.moxieskills.datatypes.skills.TSkill;
import main.java.gmail.olliehayes96.moxieskills.functions.LanguageHandler;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Admin commands that set, or add to, an online player's level in one skill, or in every skill for
 * "all".
 * XP is left as it is.
 */
public class ModuleChangePlayerSkillLevel {

    public static void runSetMethod(CommandSender sender, String PName, String skillName, Integer level) {
        changeLevel(sender, PName, skillName, level, false);
    }

    public static void runGiveMethod(CommandSender sender, String PName, String skillName, Integer levels) {
        changeLevel(sender, PName, skillName, levels, true);
    }

    /**
     * With add true, the number is added to each current level; with add false, it overwrites it.
     * For example, 5 on a skill at level 3 gives 8 for givelevel and 5 for setlevel. No bound to
     * the skill's maximum or to 1 is applied here.
     */
    private static void changeLevel(CommandSender sender, String PName, String skillName, Integer level, boolean add) {
        Player player = Bukkit.getPlayer(PName);
        if (player == null) {
            sender.sendMessage(LanguageHandler.formatKeyColours(LanguageHandler.selectKey("playermustbeonline")));
            return;
        }
        TSkill skill = TSkill.getSkill(skillName);
        if (skill == null) {
            sender.sendMessage(LanguageHandler.formatKeyColours(LanguageHandler.selectKey("skillnameerrormessage")));
            return;
        }
        Profile profile = MoxiePlayerHandler.getUser(player).getProfile();
        for (TSkill each : TSkill.values()) {
            // ALL is never changed as a skill of its own. When ALL is asked for, every other skill
            // gets the same amount.
            if (each != TSkill.ALL && (skill == TSkill.ALL || each == skill)) {
                profile.setSkillLvl(each, add ? profile.getSkillLvl(each) + level : level);
            }
        }
        // Both messages show the number that was passed in, not the resulting level, and name the
        // skill as it was resolved (ALL for "all").
        sender.sendMessage(LanguageHandler.formatKey(LanguageHandler.selectKey(add ? "givelevelmessage" : "setlevelmessage"), skill, player, level, null, null, null, null));
        player.sendMessage(LanguageHandler.formatKey(LanguageHandler.selectKey("levelchangednotice"), skill, player, level, null, null, null, null));
    }
}
