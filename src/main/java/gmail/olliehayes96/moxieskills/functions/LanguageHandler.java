/*
 * loadLanguageKeys copies the top-level keys of lang/<Language>.yml into MoxieSkills.LanguageKeys.
 * Every other method reads or formats those strings, so loading has to happen before any message
 * is built. selectKey returns null for a key the file lacks.
 */
package main.java.gmail.olliehayes96.moxieskills.functions;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import main.java.gmail.olliehayes96.moxieskills.MoxieSkills;
import main.java.gmail.olliehayes96.moxieskills.datatypes.skills.TSkill;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/**
 * Loads the language file that config.yml names and formats its messages: colour codes and
 * placeholders.
 * '%' is the colour character, and placeholders such as <SKILL> are filled by formatKey.
 */
public class LanguageHandler {

    public static void loadLanguageKeys() {
        Plugin plugin = Bukkit.getPluginManager().getPlugin("MoxieSkills");
        // The configured value only names the file: "en" loads lang/en.yml, the file
        // DefaultFileHandler deploys.
        MoxieSkills.Language = plugin.getConfig().getString("Language");
        FileConfiguration file = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder(), "lang/" + MoxieSkills.Language + ".yml"));
        // Keys are added or replaced, never removed, so reloading keeps any key the new file
        // lacks.
        for (String key : file.getKeys(false)) {
            MoxieSkills.LanguageKeys.put(key, file.getString(key));
        }
    }

    public static String selectKey(String key) {
        return MoxieSkills.LanguageKeys.get(key);
    }

    public static String formatKeyColours(String text) {
        // Only a '%' followed by a valid colour or format code is translated; any other '%' stays
        // as it is.
        return ChatColor.translateAlternateColorCodes('%', text);
    }

    public static String formatMenuHeader(String header, String title) {
        // <TITLE> is replaced before colours are translated, so colour codes inside the title are
        // translated too.
        return formatKeyColours(header.replace("<TITLE>", title));
    }

    /**
     * Only the placeholders whose argument is not null are filled. Numbers show at most two
     * decimals.
     */
    public static String formatKey(String text, TSkill skill, Player player, Integer level, Double xp, Double amount, String currency, String item) {
        // Locale.ROOT keeps '.' as the decimal point on any server locale. "#.##" drops trailing
        // zeros, for example 1.006 shows "1.01" and 3.0 shows "3".
        DecimalFormat number = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ROOT));
        if (skill != null) {
            text = text.replace("<SKILL>", TSkill.getSkillName(skill));
        }
        if (player != null) {
            text = text.replace("<PLAYER>", player.getName());
        }
        if (level != null) {
            // The level is shown with toString, not the decimal format.
            text = text.replace("<LEVEL>", level.toString());
        }
        if (xp != null) {
            text = text.replace("<XP>", number.format(xp));
        }
        if (amount != null) {
            text = text.replace("<AMOUNT>", number.format(amount));
        }
        if (currency != null) {
            text = text.replace("<CURRENCY>", currency);
        }
        if (item != null) {
            text = text.replace("<ITEM>", item);
        }
        // Colours are translated last, so a '%' code inside a substituted name or item is
        // translated as well.
        return formatKeyColours(text);
    }
}
