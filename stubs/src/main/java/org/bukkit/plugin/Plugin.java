// Stand-in for Bukkit 1.12's org.bukkit.plugin.Plugin.
package org.bukkit.plugin;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * Declares far fewer methods than Bukkit's interface.
 */
public interface Plugin {
    String getName();

    PluginDescriptionFile getDescription();

    File getDataFolder();

    FileConfiguration getConfig();

    void saveResource(String resourcePath, boolean replace);

    void onEnable();

    void onDisable();
}
