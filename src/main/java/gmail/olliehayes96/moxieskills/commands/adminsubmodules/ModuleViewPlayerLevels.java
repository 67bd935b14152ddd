/*
 * Handles viewlevels. It finds the online player by name, prints a header "Levels of <name>", then
 * one line per skill other than ALL with its level and XP from the in-memory profile. Nothing is
 * changed. An offline name gets the online-only message and no header.
 */
package main.java.gmail.olliehayes96.moxieskills.commands.adminsubmodules;

import main.java.gmail.olliehayes96.moxieskills.datatypes.player.MoxiePlayerHandler;
import main.java.gmail.olliehayes96.moxieskills.datatypes.player.Profile;
import main.java.gmail.olliehayes96.moxieskills.datatypes.skills.TSkill;
import main.java.gmail.olliehayes96.moxieskills.functions.LanguageHandler;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Admin command that shows every skill's level and XP of an online player.
 * The sender may be the console.
 */
public class ModuleViewPlayerLevels {

    public static void runMethod(CommandSender sender, String PName) {
        Player player = Bukkit.getPlayer(PName);
        if (player == null) {
            sender.sendMessage(LanguageHandler.formatKeyColours(LanguageHandler.selectKey("playermustbeonline")));
            return;
        }
        Profile profile = MoxiePlayerHandler.getUser(player).getProfile();
        sender.sendMessage(LanguageHandler.formatMenuHeader(LanguageHandler.selectKey("moxieskillsmenuheader"), "Levels of " + player.getName()));
        for (TSkill skill : TSkill.values()) {
            if (skill != TSkill.ALL) {
                // XP is printed with plain Double-to-string conversion, not the two-decimal format
                // of formatKey. For example, 12.5 shows as "12.5" and 0 shows as "0.0".
                sender.sendMessage(ChatColor.DARK_AQUA + TSkill.getSkillName(skill) + " " + ChatColor.GOLD + profile.getSkillLvl(skill) + " Level(s) "
                        + ChatColor.DARK_AQUA + "XP: " + ChatColor.GOLD + profile.getSkillXP(skill));
            }
        }
    }
}
