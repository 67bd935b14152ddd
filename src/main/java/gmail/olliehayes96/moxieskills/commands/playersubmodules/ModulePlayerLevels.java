package main.java.gmail.olliehayes96.moxieskills.commands.playersubmodules;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import main.java.gmail.olliehayes96.moxieskills.datatypes.player.MoxiePlayer;
import main.java.gmail.olliehayes96.moxieskills.datatypes.player.MoxiePlayerHandler;
import main.java.gmail.olliehayes96.moxieskills.datatypes.skills.TSkill;
import main.java.gmail.olliehayes96.moxieskills.functions.LanguageHandler;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Player command that shows each skill's level, XP and a progress bar, six skills per page.
 */
public class ModulePlayerLevels {

    /**
     * sender is cast to Player, so this must not be reached from the console. Only pages 1 to 3
     * list skills; any other number prints just the header.
     */
    public static void runMethod(CommandSender sender, Integer pageNumber) {

        MoxiePlayer moxiePlayer = MoxiePlayerHandler.getUser((Player) sender);

        // Initial formatting for page
        sender.sendMessage(LanguageHandler.formatMenuHeader(LanguageHandler.selectKey("moxieskillsmenuheader"), "Levels " + pageNumber));
        sender.sendMessage("");

        // Counts only non-ALL skills, so ALL takes no slot on any page.
        int i = 0;
        for (TSkill skill: TSkill.values())
        {
            if(skill != TSkill.ALL) // Executes for every skill NOT called ALL
            {
                // Gets the players level for the skill in the current selection
                Integer skillLevel = moxiePlayer.getProfile().getSkillLvl(skill);

                // Gets the players experience for the skill in the current selection
                Double skillExp = moxiePlayer.getProfile().getSkillXP(skill);

                // Gets the experience required for the next level
                Double skillExpForNextLevel = moxiePlayer.getProfile().xpForNextLevel(skill, 1);

                // With zero required XP the ratio becomes the raw XP, and "/1.0" is what gets
                // displayed.
                if(skillExpForNextLevel == 0) // Prevents dividing by 0
                {
                    skillExpForNextLevel = 1.0;
                }

                Double percentageProgress =  skillExp / skillExpForNextLevel;

                // Rounds the Double to at most 3 decimal places
                DecimalFormat threeDForm = new DecimalFormat("#.###", DecimalFormatSymbols.getInstance(Locale.ROOT));

                // Locale.ROOT keeps '.' as the decimal separator; under a locale that uses ',' the
                // text could not be parsed back by Double.valueOf.
                percentageProgress = Double.valueOf(threeDForm.format(percentageProgress));

                String progressBar = ChatColor.GRAY + " - [";

                // Creates a bar indicating progress

                for(double a = 0.00; a <= 1.00; a = a + 0.025) // Iterates through ever 2.5% of the bar
                {
                    if(a <= percentageProgress) // If less than the progress so far then make that segment green
                    {
                        progressBar = progressBar + ChatColor.GREEN + '|';
                    } else // If more than the progress so far then make that segment red
                    {
                        progressBar = progressBar + ChatColor.RED + '|';
                    }
                }

                progressBar = progressBar + ChatColor.GRAY + ']';

                // If Page 1 then print first six skills
                if (++i <= 6 && pageNumber == 1)
                {
                    sender.sendMessage(ChatColor.DARK_AQUA + TSkill.getSkillName(skill) + " " + ChatColor.GOLD + skillLevel + " Level(s) " + ChatColor.DARK_AQUA + "-> " + ChatColor.DARK_AQUA + "XP: " + ChatColor.GOLD + skillExp + "/" + skillExpForNextLevel + progressBar);
                }
                // If Page 2 print next six skills
                else if (i > 6 && i <= 12 && pageNumber == 2)
                {
                    sender.sendMessage(ChatColor.DARK_AQUA + TSkill.getSkillName(skill) + " " + ChatColor.GOLD + skillLevel + " Level(s) " + ChatColor.DARK_AQUA + "-> " + ChatColor.DARK_AQUA + "XP: " + ChatColor.GOLD + skillExp + "/" + skillExpForNextLevel + progressBar);
                }
                // If Page 3 print last six skills
                else if(i > 12 && i <= 18 && pageNumber == 3)
                {
                    sender.sendMessage(ChatColor.DARK_AQUA + TSkill.getSkillName(skill) + " " + ChatColor.GOLD + skillLevel + " Level(s) " + ChatColor.DARK_AQUA + "-> " + ChatColor.DARK_AQUA + "XP: " + ChatColor.GOLD + skillExp + "/" + skillExpForNextLevel + progressBar);
                }

            }

        }
    }

}
