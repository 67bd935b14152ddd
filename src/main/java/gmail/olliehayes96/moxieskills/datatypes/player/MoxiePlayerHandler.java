/*
 * Keeps one MoxiePlayer per online player name in a static map. addUser replaces any entry under
 * the same name, and getUser returns null for a name never added.
 */
package main.java.gmail.olliehayes96.moxieskills.datatypes.player;

import java.util.HashMap;

import org.bukkit.entity.Player;

/**
 * The online players, keyed by player name.
 */
public class MoxiePlayerHandler {
    public static HashMap<String, MoxiePlayer> players = new HashMap<String, MoxiePlayer>();

    public static void addUser(Player player) {
        players.put(player.getName(), new MoxiePlayer(player));
    }

    public static MoxiePlayer getUser(Player player) {
        return players.get(player.getName());
    }
}
