package main.java.gmail.olliehayes96.moxieskills.commands;

import main.java.gmail.olliehayes96.moxieskills.commands.playersubmodules.ModulePlayerLevels;
import main.java.gmail.olliehayes96.moxieskills.commands.playersubmodules.ModulePlayerMultipliers;
import main.java.gmail.olliehayes96.moxieskills.functions.LanguageHandler;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Executor for /mox: the levels and multipliers of the player who runs it.
 * Both modules cast the sender to Player, so the console is turned away first. Each subcommand
 * checks its own permission; anything else shows the usage.
 */
public class MoxieSkillsPlayerCommand implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command cmd, String arg, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(LanguageHandler.formatKeyColours(LanguageHandler.selectKey("playeronlymessage")));
        } else if (args.length > 0 && args[0].equalsIgnoreCase("levels")) {
            if (sender.hasPermission("moxieskills.command.player.levels")) {
                // Page 1 when no page is given; a page that is not a number shows the usage.
                try {
                    ModulePlayerLevels.runMethod(sender, args.length > 1 ? Integer.parseInt(args[1]) : 1);
                } catch (NumberFormatException e) {
                    sender.sendMessage(LanguageHandler.formatKeyColours(LanguageHandler.selectKey("playerusagemessage")));
                }
            } else {
                sender.sendMessage(LanguageHandler.formatKeyColours(LanguageHandler.selectKey("permissionerrormessage")));
            }
        } else if (args.length > 0 && args[0].equalsIgnoreCase("multipliers")) {
            if (sender.hasPermission("moxieskills.command.player.multipliers")) {
                ModulePlayerMultipliers.runMethod(sender);
            } else {
                sender.sendMessage(LanguageHandler.formatKeyColours(LanguageHandler.selectKey("permissionerrormessage")));
            }
        } else {
            sender.sendMessage(LanguageHandler.formatKeyColours(LanguageHandler.selectKey("playerusagemessage")));
        }
        return true;
    }
}
