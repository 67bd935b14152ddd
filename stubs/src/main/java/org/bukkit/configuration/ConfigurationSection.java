// Stand-in for Bukkit 1.12's org.bukkit.configuration.ConfigurationSection: nested maps addressed by dotted paths.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {
    protected Map<String, Object> map;

    public ConfigurationSection(Map<String, Object> map) {
        this.map = map;
    }

    /** The map that holds the last part of the path, made along the way when create is true. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> parent(String path, boolean create) {
        Map<String, Object> current = map;
        String[] parts = path.split("\\.");
        for (int i = 0; i < parts.length - 1 && current != null; i++) {
            if (!(current.get(parts[i]) instanceof Map) && create) {
                current.put(parts[i], new LinkedHashMap<String, Object>());
            }
            Object next = current.get(parts[i]);
            current = next instanceof Map ? (Map<String, Object>) next : null;
        }
        return current;
    }

    private static String last(String path) {
        return path.substring(path.lastIndexOf('.') + 1);
    }

    public Object get(String path) {
        Map<String, Object> parent = parent(path, false);
        return parent == null ? null : parent.get(last(path));
    }

    public void set(String path, Object value) {
        if (value == null) {
            Map<String, Object> parent = parent(path, false);
            if (parent != null) {
                parent.remove(last(path));
            }
        } else {
            parent(path, true).put(last(path), value);
        }
    }

    /**
     * Ignores deep and gives only the top-level keys, where Bukkit with deep true also lists
     * nested paths such as a.b.
     */
    public Set<String> getKeys(boolean deep) {
        return map.keySet();
    }

    @SuppressWarnings("unchecked")
    public ConfigurationSection getConfigurationSection(String path) {
        Object value = get(path);
        return value instanceof Map ? new ConfigurationSection((Map<String, Object>) value) : null;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public int getInt(String path) {
        return getInt(path, 0);
    }

    public int getInt(String path, int def) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : def;
    }

    public long getLong(String path) {
        return getLong(path, 0L);
    }

    public long getLong(String path, long def) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).longValue() : def;
    }

    public double getDouble(String path) {
        return getDouble(path, 0.0);
    }

    public double getDouble(String path, double def) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).doubleValue() : def;
    }

    public boolean getBoolean(String path) {
        return getBoolean(path, false);
    }

    public boolean getBoolean(String path, boolean def) {
        Object value = get(path);
        return value instanceof Boolean ? (Boolean) value : def;
    }

    /** Each element as text, so a list of numbers reads as their strings. */
    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<String>();
        // Bukkit keeps only strings and primitive wrappers, but this adds every element, so a null
        // reads as "null" and a nested map as its text.
        if (get(path) instanceof List) {
            for (Object element : (List<?>) get(path)) {
                list.add(String.valueOf(element));
            }
        }
        return list;
    }
}
