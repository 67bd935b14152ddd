// Stand-in for Bukkit 1.12's org.bukkit.boss.BossBar: a player added to the bar sees its title and percent printed.
package org.bukkit.boss;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class BossBar {
    private final String title;
    private final List<Player> players = new ArrayList<Player>();
    private double progress = 1.0;

    public BossBar(String title) {
        this.title = title;
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }

    public void addPlayer(Player player) {
        players.add(player);
        Bukkit.getServer().print(player.getName(), "bar: " + title + " " + Math.round(progress * 100) + "%");
    }

    public void removePlayer(Player player) {
        players.remove(player);
    }
}
