/*
 * Prints the admin menu header, then one gray line per entry of a fixed list. Each line is
 * prefixed with "/moxieadmin " and they come in array order.
 */
package main.java.gmail.olliehayes96.moxieskills.commands.adminsubmodules;

import main.java.gmail.olliehayes96.moxieskills.functions.LanguageHandler;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

/**
 * Admin command that lists the admin subcommands with their arguments.
 */
public class ModuleAdminHelp {

    public static void runMethod(CommandSender sender) {
        sender.sendMessage(LanguageHandler.formatMenuHeader(LanguageHandler.selectKey("moxieskillsmenuheader"), "Admin"));
        // The six entries are display text only. A new admin subcommand shows up here only if its
        // line is added to this array.
        String[] subcommands = {"help", "resetplayer <player>", "setlevel <player> <skill|all> <level>", "givelevel <player> <skill|all> <levels>",
                "viewlevels <player>", "givemultiplier <skill|all> <duration: 30s, 10m, 2h or 1d> <player> <quantifier>"};
        for (String subcommand : subcommands) {
            sender.sendMessage(ChatColor.DARK_AQUA + "/moxieadmin " + ChatColor.GRAY + subcommand);
        }
    }
}
