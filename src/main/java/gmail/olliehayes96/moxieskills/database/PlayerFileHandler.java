/*
 * Keeps one player's data in a YAML file that is loaded once in the constructor. Getters read the
 * in-memory copy with per-key defaults; setters change it and then write the whole file. Levels
 * and XP sit under Levels.<skill name> and Exp.<skill name>, multipliers under
 * Multipliers.<index>, and toggles, times and counts at the top level. Unlike the database
 * handler, each multiplier's duration is stored. Bukkit creates the file on the first save if it
 * is missing.
 */
package main.java.gmail.olliehayes96.moxieskills.database;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import main.java.gmail.olliehayes96.moxieskills.datatypes.skills.Multiplier;
import main.java.gmail.olliehayes96.moxieskills.datatypes.skills.TSkill;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Reads and writes one player's Data/<name>.yml.
 * A player without a file reads as new: level 1 and 0.0 XP in every skill, toggles on and zero
 * times and counts. Each setter saves the file.
 */
public class PlayerFileHandler {
    /**
     * The target of every save. loadConfiguration on a missing file gives an empty configuration,
     * which is why every getter falls back to its default.
     */
    private File              file;
    /**
     * Read only once, so changes made to the file on disk after construction are not seen and are
     * overwritten by the next save.
     */
    private FileConfiguration data;

    public PlayerFileHandler(String playerName, File file) {
        this.file = file;
        this.data = YamlConfiguration.loadConfiguration(file);
    }

    public HashMap<TSkill, Integer> getPlayerLevels() {
        HashMap<TSkill, Integer> levels = new HashMap<TSkill, Integer>();
        for (TSkill skill : TSkill.values()) {
            if (skill != TSkill.ALL) {
                // The default applies per key. A file missing one skill still reads level 1 for it
                // while the other skills keep their values.
                levels.put(skill, data.getInt("Levels." + TSkill.getSkillName(skill), 1));
            }
        }
        return levels;
    }

    public HashMap<TSkill, Double> getPlayerExp() {
        HashMap<TSkill, Double> exp = new HashMap<TSkill, Double>();
        for (TSkill skill : TSkill.values()) {
            if (skill != TSkill.ALL) {
                exp.put(skill, data.getDouble("Exp." + TSkill.getSkillName(skill), 0.0));
            }
        }
        return exp;
    }

    public HashMap<Integer, Multiplier> getMultipliers() {
        HashMap<Integer, Multiplier> multipliers = new HashMap<Integer, Multiplier>();
        ConfigurationSection section = data.getConfigurationSection("Multipliers");
        if (section != null) {
            for (String key : section.getKeys(false)) {
                // Keys must be integer strings, as setPlayerMultipliers writes them; any other key
                // throws NumberFormatException. A missing field reads as 0, 0.0 or null.
                multipliers.put(Integer.parseInt(key), new Multiplier(TSkill.getSkill(section.getString(key + ".Skill")),
                        section.getLong(key + ".ExpiryDate"), section.getLong(key + ".Duration"), section.getDouble(key + ".Quantifier"),
                        section.getString(key + ".Receiver"), section.getLong(key + ".ID")));
            }
        }
        return multipliers;
    }

    public HashMap<String, Boolean> getPlayerToggles() {
        HashMap<String, Boolean> toggles = new HashMap<String, Boolean>();
        toggles.put("HiScoreToggle", data.getBoolean("HiScoreToggle", true));
        toggles.put("FireworkToggle", data.getBoolean("FireworkToggle", true));
        toggles.put("ExpMessageToggle", data.getBoolean("ExpMessageToggle", true));
        return toggles;
    }

    public HashMap<String, Long> getPlayerTimes() {
        HashMap<String, Long> times = new HashMap<String, Long>();
        times.put("PlayingTime", data.getLong("PlayingTime", 0L));
        times.put("LastLogin", data.getLong("LastLogin", 0L));
        return times;
    }

    public HashMap<String, Integer> getPlayerPVPDetails() {
        HashMap<String, Integer> details = new HashMap<String, Integer>();
        details.put("KillCount", data.getInt("KillCount", 0));
        details.put("DeathCount", data.getInt("DeathCount", 0));
        return details;
    }

    public void setPlayerLevels(Map<TSkill, Integer> levels) {
        // Only the skills in the map are set, and there is one save after all updates.
        for (Map.Entry<TSkill, Integer> entry : levels.entrySet()) {
            data.set("Levels." + TSkill.getSkillName(entry.getKey()), entry.getValue());
        }
        save();
    }

    public void setPlayerExp(Map<TSkill, Double> exp) {
        for (Map.Entry<TSkill, Double> entry : exp.entrySet()) {
            data.set("Exp." + TSkill.getSkillName(entry.getKey()), entry.getValue());
        }
        save();
    }

    public void setPlayerMultipliers(Map<Integer, Multiplier> multipliers) {
        // The whole section is cleared first so that indexes no longer in the map disappear. For
        // example, saving two multipliers over three leaves no stale key 2.
        data.set("Multipliers", null);
        for (Map.Entry<Integer, Multiplier> entry : multipliers.entrySet()) {
            String key = "Multipliers." + entry.getKey() + ".";
            data.set(key + "ID", entry.getValue().getId());
            data.set(key + "Skill", entry.getValue().getSkillName());
            data.set(key + "Quantifier", entry.getValue().getQuantifier());
            data.set(key + "Receiver", entry.getValue().getReceiver());
            data.set(key + "ExpiryDate", entry.getValue().getExpiryDate());
            data.set(key + "Duration", entry.getValue().getDuration());
        }
        save();
    }

    public void setPlayerToggles(Boolean hiScore, Boolean firework, Boolean expMessage) {
        data.set("HiScoreToggle", hiScore);
        data.set("FireworkToggle", firework);
        data.set("ExpMessageToggle", expMessage);
        save();
    }

    public void setPlayerTimes(Long playingTime, Long lastLogin) {
        data.set("PlayingTime", playingTime);
        data.set("LastLogin", lastLogin);
        save();
    }

    public void setPlayerPVPDetails(Integer kills, Integer deaths) {
        data.set("KillCount", kills);
        data.set("DeathCount", deaths);
        save();
    }

    /**
     * The whole configuration is written. On an IOException the change stays in memory, so the
     * next successful save still writes it.
     */
    private void save() {
        try {
            data.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
