/*
 * Shows the sending player their multipliers in chat. It looks up the player's profile, sends a
 * menu header and a blank line, then sends one line for each entry in the profile's multiplier map
 * with its key, skill name, quantifier and expiry time.
 */
package main.java.gmail.olliehayes96.moxieskills.commands.playersubmodules;

import java.util.Date;
import java.util.Map;

import main.java.gmail.olliehayes96.moxieskills.datatypes.player.MoxiePlayer;
import main.java.gmail.olliehayes96.moxieskills.datatypes.player.MoxiePlayerHandler;
import main.java.gmail.olliehayes96.moxieskills.datatypes.skills.Multiplier;
import main.java.gmail.olliehayes96.moxieskills.functions.LanguageHandler;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ModulePlayerMultipliers {

    public static void runMethod(CommandSender sender) {

        // The sender must be a Player, because it is cast without a check.
        MoxiePlayer moxiePlayer = MoxiePlayerHandler.getUser((Player) sender);

        sender.sendMessage(LanguageHandler.formatMenuHeader(LanguageHandler.selectKey("moxieskillsmenuheader"), "Multipliers")); // formatting for the page
        sender.sendMessage("");

        Map<Integer, Multiplier> multipliers = moxiePlayer.getProfile().getMultipliers();

        // Prints each multiplier to the player after formatting if there are any
        for(Map.Entry<Integer, Multiplier> entry : multipliers.entrySet())
        {
            // The expiry is held as epoch milliseconds, so wrapping it in a Date prints it through
            // Date's toString in the server's default time zone.
            sender.sendMessage(ChatColor.DARK_AQUA + entry.getKey().toString() + ": " + ChatColor.GRAY + entry.getValue().getSkillName() + " @ " + entry.getValue().getQuantifier() + "x XP until " + new Date(entry.getValue().getExpiryDate()));
        }

    }

}
