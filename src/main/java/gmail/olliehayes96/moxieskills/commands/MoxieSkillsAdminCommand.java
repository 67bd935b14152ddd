/*
 * Routes the /moxieadmin command to admin modules by its first argument. Each subcommand checks
 * its own permission node under moxieskills.command.admin, then the argument count, and only then
 * calls its module. A failed check sends the permission or syntax error message from the language
 * keys. No arguments shows help, and an unknown subcommand sends nothing.
 */
package main.java.gmail.olliehayes96.moxieskills.commands;

import main.java.gmail.olliehayes96.moxieskills.commands.adminsubmodules.ModuleAddMultiplier;
import main.java.gmail.olliehayes96.moxieskills.commands.adminsubmodules.ModuleAdminHelp;
import main.java.gmail.olliehayes96.moxieskills.commands.adminsubmodules.ModuleChangePlayerSkillLevel;
import main.java.gmail.olliehayes96.moxieskills.commands.adminsubmodules.ModuleResetPlayer;
import main.java.gmail.olliehayes96.moxieskills.commands.adminsubmodules.ModuleViewPlayerLevels;
import main.java.gmail.olliehayes96.moxieskills.functions.LanguageHandler;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class MoxieSkillsAdminCommand implements CommandExecutor {

    /**
     * Always returns true, so Bukkit never prints the command's usage text, even after an error
     * message or an unknown subcommand.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String arg, String[] args) {
        // The plugin class registers only moxieadmin to this executor, so any other name falls
        // straight to the final return.
        if (cmd.getName().equalsIgnoreCase("moxieadmin")) {
            // With no arguments the help module runs directly, and it needs the same help
            // permission as an explicit help subcommand.
            if (args.length == 0) {
                if (sender.hasPermission("moxieskills.command.admin.help")) {
                    ModuleAdminHelp.runMethod(sender);
                    return true;
                } else {
                    sender.sendMessage(LanguageHandler.formatKeyColours(LanguageHandler.selectKey("permissionerrormessage")));
                    return true;
                }
            } else {
                // After help runs with permission there is no return here. No later branch matches
                // "help", so control reaches the final return true.
                if (args[0].equalsIgnoreCase("help")) {
                    if (sender.hasPermission("moxieskills.command.admin.help")) {
                        ModuleAdminHelp.runMethod(sender);
                    } else {
                        sender.sendMessage(LanguageHandler.formatKeyColours(LanguageHandler.selectKey("permissionerrormessage")));
                        return true;
                    }
                }
                // Expects exactly one argument after the subcommand, the target, which is passed
                // on as text. Example: "resetplayer <player>" has length 2 and runs, while a bare
                // "resetplayer" sends the syntax message.
                if (args[0].equalsIgnoreCase("resetplayer")) {
                    if (sender.hasPermission("moxieskills.command.admin.resetplayer")) {
                        if (args.length == 2) {
                            ModuleResetPlayer.runMethod(sender, args[1]);
                            return true;
                        } else {
                            sender.sendMessage(LanguageHandler.formatKeyColours(LanguageHandler.selectKey("syntaxerrormessage")));
                            return true;
                        }
                    } else {
                        sender.sendMessage(LanguageHandler.formatKeyColours(LanguageHandler.selectKey("permissionerrormessage")));
                        return true;
                    }
                }
                if (args[0].equalsIgnoreCase("setlevel")) {
                    if (sender.hasPermission("moxieskills.command.admin.setlevel")) {
                        // Needs exactly three arguments after the subcommand name. The last is
                        // parsed as an int before runSetMethod is called; one that is not a
                        // number sends the syntax error message.
                        if (args.length == 4) {
                            try {
                                // Integer.parseInt accepts a leading sign, so "-5" reaches
                                // runSetMethod, while "5.0" throws and sends the syntax message.
                                ModuleChangePlayerSkillLevel.runSetMethod(sender, args[1], args[2], Integer.parseInt(args[3]));
                            } catch (NumberFormatException e) {
                                sender.sendMessage(LanguageHandler.formatKeyColours(LanguageHandler.selectKey("syntaxerrormessage")));
                            }
                            return true;
                        } else {
                            sender.sendMessage(LanguageHandler.formatKeyColours(LanguageHandler.selectKey("syntaxerrormessage")));
                            return true;
                        }
                    } else {
                        sender.sendMessage(LanguageHandler.formatKeyColours(LanguageHandler.selectKey("permissionerrormessage")));
                        return true;
                    }
                }
                // Same shape as setlevel: three arguments, with the last parsed as an int, but the
                // module call is runGiveMethod instead of runSetMethod.
                if (args[0].equalsIgnoreCase("givelevel")) {
                    if (sender.hasPermission("moxieskills.command.admin.givelevel")) {
                        if (args.length == 4) {
                            try {
                                ModuleChangePlayerSkillLevel.runGiveMethod(sender, args[1], args[2], Integer.parseInt(args[3]));
                            } catch (NumberFormatException e) {
                                sender.sendMessage(LanguageHandler.formatKeyColours(LanguageHandler.selectKey("syntaxerrormessage")));
                            }
                            return true;
                        } else {
                            sender.sendMessage(LanguageHandler.formatKeyColours(LanguageHandler.selectKey("syntaxerrormessage")));
                            return true;
                        }
                    } else {
                        sender.sendMessage(LanguageHandler.formatKeyColours(LanguageHandler.selectKey("permissionerrormessage")));
                        return true;
                    }
                }
                // Takes a single argument after the subcommand, passed as text to the view module;
                // any other count sends the syntax message.
                if (args[0].equalsIgnoreCase("viewlevels")) {
                    if (sender.hasPermission("moxieskills.command.admin.viewlevels")) {
                        if (args.length == 2) {
                            ModuleViewPlayerLevels.runMethod(sender, args[1]);
                            return true;
                        } else {
                            sender.sendMessage(LanguageHandler.formatKeyColours(LanguageHandler.selectKey("syntaxerrormessage")));
                            return true;
                        }
                    } else {
                        sender.sendMessage(LanguageHandler.formatKeyColours(LanguageHandler.selectKey("permissionerrormessage")));
                        return true;
                    }

                }
                if (args[0].equalsIgnoreCase("givemultiplier")) {
                    if (sender.hasPermission("moxieskills.command.admin.givemultiplier")) {
                        // Needs exactly four arguments after the subcommand name. The first three
                        // are passed as text, and the last is parsed as a double. A number that
                        // does not parse, there or in the duration, sends the syntax error message.
                        if (args.length == 5) {
                            try {
                                // Example: a last argument of "1.5" passes 1.5, while "1,5" fails
                                // Double.parseDouble and sends the syntax message instead of
                                // running the module.
                                ModuleAddMultiplier.runMethod(sender, args[1], args[2], args[3], Double.parseDouble(args[4]));
                            } catch (NumberFormatException e) {
                                sender.sendMessage(LanguageHandler.formatKeyColours(LanguageHandler.selectKey("syntaxerrormessage")));
                            }
                            return true;
                        } else {
                            sender.sendMessage(LanguageHandler.formatKeyColours(LanguageHandler.selectKey("syntaxerrormessage")));
                            return true;
                        }
                    } else {
                        sender.sendMessage(LanguageHandler.formatKeyColours(LanguageHandler.selectKey("permissionerrormessage")));
                        return true;
                    }
                }
            }
        }
        // Reached after help, after an unknown subcommand, or for a command name other than
        // moxieadmin; none of these sends a message here.
        return true;
    }
}
