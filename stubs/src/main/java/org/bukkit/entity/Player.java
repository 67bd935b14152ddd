// Stand-in for Bukkit 1.12's org.bukkit.entity.Player: messages to a player are printed with the player's name.
package org.bukkit.entity;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;

public class Player extends HumanEntity implements CommandSender {
    private final String name;
    private final Map<String, Boolean> permissions = new HashMap<String, Boolean>();
    private int totalExperience;

    public Player(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    public void sendMessage(String message) {
        getServer().print(name, message);
    }

    public boolean isOp() {
        return getServer().isOp(name);
    }

    /** Stand-in only: sets a permission for this player, as a permissions plug-in would. */
    public void setPermission(String name, boolean value) {
        permissions.put(name, value);
    }

    /** A permission set for the player wins; otherwise its default from plugin.yml, op when undeclared. */
    public boolean hasPermission(String name) {
        if (permissions.containsKey(name)) {
            return permissions.get(name);
        }
        switch (getServer().getPermissionDefault(name).toLowerCase()) {
            case "true": return true;
            case "false": return false;
            case "notop": case "not op": return !isOp();
            default: return isOp();
        }
    }

    public int getTotalExperience() {
        return totalExperience;
    }

    /** Adds experience, as an XP orb does; the stand-in keeps the total alone, with no level or bar. */
    public void giveExp(int amount) {
        this.totalExperience += amount;
    }
}
