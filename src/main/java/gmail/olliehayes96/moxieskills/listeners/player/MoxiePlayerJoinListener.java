/*
 * One Bukkit event handler passes each joining player to MoxiePlayerHandler.addUser, so that the
 * skill and quit listeners can later find that user with getUser.
 */
package main.java.gmail.olliehayes96.moxieskills.listeners.player;

import main.java.gmail.olliehayes96.moxieskills.datatypes.player.MoxiePlayerHandler;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Adds each joining player to MoxiePlayerHandler, loading the profile.
 */
public class MoxiePlayerJoinListener implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        MoxiePlayerHandler.addUser(e.getPlayer());
    }
}
