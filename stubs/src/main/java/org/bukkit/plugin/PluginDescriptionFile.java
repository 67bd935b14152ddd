// Stand-in for Bukkit 1.12's org.bukkit.plugin.PluginDescriptionFile: plugin.yml as SnakeYAML reads it.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public final class PluginDescriptionFile {
    private final Map<String, Object> map;

    public PluginDescriptionFile(InputStream stream) {
        this.map = new Yaml().load(stream);
    }

    public String getName() {
        return String.valueOf(map.get("name"));
    }

    public String getVersion() {
        return String.valueOf(map.get("version"));
    }

    public String getMain() {
        return String.valueOf(map.get("main"));
    }

    @SuppressWarnings("unchecked")
    public Map<String, Map<String, Object>> getCommands() {
        Object commands = map.get("commands");
        return commands == null ? new HashMap<String, Map<String, Object>>() : (Map<String, Map<String, Object>>) commands;
    }

    /** Stand-in only: the default that this file gives a permission, or null when it does not declare it. */
    public String getPermissionDefault(String permission) {
        Object permissions = map.get("permissions");
        Object entry = permissions instanceof Map ? ((Map<?, ?>) permissions).get(permission) : null;
        return entry instanceof Map ? String.valueOf(((Map<?, ?>) entry).get("default")) : null;
    }
}
