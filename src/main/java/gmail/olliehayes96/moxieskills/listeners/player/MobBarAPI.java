package main.java.gmail.olliehayes96.moxieskills.listeners.player;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.entity.Player;

/**
 * Shows a status text and a percentage on a player's boss bar.
 */
public class MobBarAPI {
    private HashMap<String, BossBar> bars = new HashMap<String, BossBar>();

    /**
     * @param reset true drops the bar this player was shown before.
     */
    public void setStatus(Player player, String text, int percent, boolean reset)
            throws InstantiationException, IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        if (reset && bars.containsKey(player.getName())) {
            bars.get(player.getName()).removePlayer(player);
        }
        BossBar bar = Bukkit.createBossBar(text, BarColor.BLUE, BarStyle.SOLID);
        bar.setProgress(percent / 100.0);
        bar.addPlayer(player);
        bars.put(player.getName(), bar);
    }
}
