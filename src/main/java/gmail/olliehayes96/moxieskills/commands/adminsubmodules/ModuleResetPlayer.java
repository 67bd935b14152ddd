/*
 * Handles resetplayer. It looks up the online player by name, sets level 1 and 0.0 XP on every
 * skill except ALL in the in-memory profile, and then tells both sides. An offline name gets the
 * online-only message and nothing is reset.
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
 * Admin command that puts every skill of an online player back to level 1 with no XP.
 */
public class ModuleResetPlayer {

    public static void runMethod(CommandSender sender, String PName) {
        Player player = Bukkit.getPlayer(PName);
        if (player == null) {
            sender.sendMessage(LanguageHandler.formatKeyColours(LanguageHandler.selectKey("playermustbeonline")));
            return;
        }
        Profile profile = MoxiePlayerHandler.getUser(player).getProfile();
        // ALL is skipped here, as the file and database handlers keep no level or XP under it.
        for (TSkill skill : TSkill.values()) {
            if (skill != TSkill.ALL) {
                profile.setSkillLvl(skill, 1);
                profile.setSkillXP(skill, 0.0);
            }
        }
        // The sender's message fills only <PLAYER>. The notice to the player gets colour codes
        // only, with no placeholders filled.
        sender.sendMessage(LanguageHandler.formatKey(LanguageHandler.selectKey("resetplayermessage"), null, player, null, null, null, null, null));
        player.sendMessage(LanguageHandler.formatKeyColours(LanguageHandler.selectKey("playerresetnotice")));
    }
}
