package main.java.gmail.olliehayes96.moxieskills.commands.adminsubmodules;

import main.java.gmail.olliehayes96.moxieskills.datatypes.player.MoxiePlayer;
import main.java.gmail.olliehayes96.moxieskills.datatypes.player.MoxiePlayerHandler;
import main.java.gmail.olliehayes96.moxieskills.datatypes.skills.TSkill;
import main.java.gmail.olliehayes96.moxieskills.functions.LanguageHandler;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Admin command that gives an online player a timed XP multiplier for one skill.
 */
public class ModuleAddMultiplier {

    /**
     * duration must be a whole number followed by one unit letter (s, m, h or d), e.g. "30m"; an
     * empty string or a non-numeric prefix throws before any message is sent.
     */
    public static void runMethod(CommandSender sender, String skillName, String duration, String PName, Double quantifier) {

        // Takes in player's name and converts to a player if online
        // Checks if the player is online or not
        Player player = Bukkit.getPlayer(PName);

        // The online check runs first, so an offline name is reported even when the duration or
        // skill is malformed.
        if (player == null)
        {
            // Player is not online, can't award multiplier.
            sender.sendMessage(LanguageHandler.formatKeyColours(LanguageHandler.selectKey("playermustbeonline")));

            return;
        }

        // Takes in the amount of time the multiplier should be active for and combines it with the date and time
        // system in milliseconds
        // Converts input from duration into date offset
        char timeIndicator = duration.charAt(duration.length() - 1);

        // Any other final letter leaves the number unscaled, so it is taken as milliseconds.
        Long timeDuration = Long.parseLong(duration.substring(0, duration.length() - 1));

        if(timeIndicator == 's') // Seconds
        {
            timeDuration = timeDuration * 1000L;
        }

        if(timeIndicator == 'm') // Minutes
        {
            timeDuration = timeDuration * 60000L;
        }

        if(timeIndicator == 'h') // Hours
        {
            timeDuration = timeDuration * 3600000L;
        }

        if(timeIndicator == 'd') // Days
        {
            // Example: "2d" gives 2 * 86,400,000 = 172,800,000 ms.
            timeDuration = timeDuration * 86400000L;
        }

        // Calculates the Expiry date based on the durations inputted
        Long expiryDate = System.currentTimeMillis() + timeDuration;

        // Gets the player as an object
        MoxiePlayer moxiePlayer = MoxiePlayerHandler.getUser(player);

        // Converts skillname into an enum
        TSkill skill = TSkill.getSkill(skillName);

        // The skill is checked only after the duration is parsed, so a bad duration throws before
        // this message could be sent.
        if(skill == null) // Entered skill invalid, return to sender
        {
            sender.sendMessage(LanguageHandler.formatKeyColours(LanguageHandler.selectKey("skillnameerrormessage")));
            return;
        }

        // Adds the multiplier to the players profile
        moxiePlayer.getProfile().addMultiplier(skill, expiryDate, timeDuration, quantifier, player.getName());

        // Sends messages to the player and the admin
        sender.sendMessage(LanguageHandler.formatKeyColours(LanguageHandler.selectKey("addplayermultiplier")));
        player.sendMessage(LanguageHandler.formatKeyColours(LanguageHandler.selectKey("playermultipliergained")));

    }

}
