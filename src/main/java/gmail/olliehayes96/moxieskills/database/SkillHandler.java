/*
 * Loads every skill except ALL from its own YAML file in the plugin's skills folder. The values go
 * into seven static maps in MoxieSkills keyed by TSkill, replacing entries from any earlier load.
 * A missing file loads as an empty configuration, which gives an empty XP map and tool list, a
 * null name, colour and description, and 0 for max level and multiplier.
 */
package main.java.gmail.olliehayes96.moxieskills.database;

import java.io.File;
import java.util.HashMap;

import main.java.gmail.olliehayes96.moxieskills.MoxieSkills;
import main.java.gmail.olliehayes96.moxieskills.datatypes.skills.TSkill;

import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Fills the static skill tables in MoxieSkills from skills/<skill name>.yml.
 */
public class SkillHandler {

    public static void load() {
        // The plugin is looked up by name, so one named MoxieSkills must be registered when this
        // runs.
        File folder = new File(Bukkit.getPluginManager().getPlugin("MoxieSkills").getDataFolder(), "skills");
        for (TSkill skill : TSkill.values()) {
            if (skill == TSkill.ALL) {
                continue;
            }
            FileConfiguration file = YamlConfiguration.loadConfiguration(new File(folder, TSkill.getSkillName(skill) + ".yml"));
            // Keys are material names or ids, with ":data" where the data value matters.
            HashMap<String, Double> expValues = new HashMap<String, Double>();
            ConfigurationSection exp = file.getConfigurationSection("Exp");
            if (exp != null) {
                // Only the direct children of Exp are read. getDouble gives 0.0 for a value that
                // is not a number.
                for (String key : exp.getKeys(false)) {
                    expValues.put(key, exp.getDouble(key));
                }
            }
            MoxieSkills.skillExpValues.put(skill, expValues);
            // Tool ids as strings, as the listeners compare String.valueOf the type id.
            MoxieSkills.skillTools.put(skill, file.getStringList("Tools"));
            MoxieSkills.skillNames.put(skill, file.getString("Name"));
            MoxieSkills.skillColours.put(skill, file.getString("Colour"));
            MoxieSkills.skillMaxLevel.put(skill, file.getInt("MaxLevel"));
            MoxieSkills.skillMultiplier.put(skill, file.getDouble("Multiplier"));
            MoxieSkills.skillDescription.put(skill, file.getString("Description"));
        }
    }
}
