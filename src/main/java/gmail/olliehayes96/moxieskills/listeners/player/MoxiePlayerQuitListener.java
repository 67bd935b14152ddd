package main.java.gmail.olliehayes96.moxieskills.listeners.player;

import main.java.gmail.olliehayes96.moxieskills.datatypes.player.MoxiePlayerHandler;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Saves the profile of each quitting player and drops the player from MoxiePlayerHandler.
 */
public class MoxiePlayerQuitListener implements Listener {

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        MoxiePlayerHandler.getUser(e.getPlayer()).getProfile().saveProfile();
        MoxiePlayerHandler.players.remove(e.getPlayer().getName());
    }
}
