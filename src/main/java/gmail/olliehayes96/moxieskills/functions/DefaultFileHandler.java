package main.java.gmail.olliehayes96.moxieskills.functions;

import java.io.File;

import main.java.gmail.olliehayes96.moxieskills.datatypes.skills.TSkill;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

/**
 * Deploys the default files shipped in the jar into the data folder, leaving any file already
 * there.
 */
public class DefaultFileHandler {

    public static void checkAndDeployConfigurations() {
        deploy("config.yml");
        deploy("lang/en.yml");
        for (TSkill skill : TSkill.values()) {
            if (skill != TSkill.ALL) {
                deploy("skills/" + TSkill.getSkillName(skill) + ".yml");
            }
        }
    }

    private static void deploy(String path) {
        Plugin plugin = Bukkit.getPluginManager().getPlugin("MoxieSkills");
        if (!new File(plugin.getDataFolder(), path).exists()) {
            plugin.saveResource(path, false);
        }
    }
}
