/*
 * Answers /moxieskills with one fixed help block. It prints a menu header titled "Help", the
 * plugin's name and version read from its description, and the player and admin usage lines from
 * the language file. The plugin instance is kept only to reach that description.
 */
package main.java.gmail.olliehayes96.moxieskills.commands;

import main.java.gmail.olliehayes96.moxieskills.MoxieSkills;
import main.java.gmail.olliehayes96.moxieskills.functions.LanguageHandler;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Executor for /moxieskills: the plugin's name and version from plugin.yml, and how to use the
 * other two commands.
 */
public class MoxieSkillsMainCommand implements CommandExecutor {
    private MoxieSkills plugin;

    public MoxieSkillsMainCommand(MoxieSkills instance) {
        plugin = instance;
    }

    /**
     * Every argument is ignored. It always returns true, so Bukkit never falls back to printing
     * the usage text from plugin.yml.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String arg, String[] args) {
        sender.sendMessage(LanguageHandler.formatMenuHeader(LanguageHandler.selectKey("moxieskillsmenuheader"), "Help"));
        sender.sendMessage(ChatColor.DARK_AQUA + plugin.getDescription().getName() + " version " + ChatColor.GOLD + plugin.getDescription().getVersion());
        sender.sendMessage(LanguageHandler.formatKeyColours(LanguageHandler.selectKey("playerusagemessage")));
        sender.sendMessage(LanguageHandler.formatKeyColours(LanguageHandler.selectKey("adminusagemessage")));
        return true;
    }
}
