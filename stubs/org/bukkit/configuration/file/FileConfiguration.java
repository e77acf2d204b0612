// Stand-in of Bukkit's FileConfiguration: file values over defaults.
package org.bukkit.configuration.file;

import java.util.*;

public record FileConfiguration(Map<String, Object> values, Map<String, Object> defaults) {
    public FileConfiguration options() {
        return this;
    }

    public void copyDefaults(boolean copy) {
        if (copy) {
            defaults.forEach(values::putIfAbsent);
        }
    }

    public String getString(String path) {
        return (String) values.getOrDefault(path, defaults.get(path));
    }

    @SuppressWarnings("unchecked")
    public List<String> getStringList(String path) {
        // A path absent from both maps gives null here, while Bukkit returns an empty list.
        return (List<String>) values.getOrDefault(path, defaults.get(path));
    }
}
