// Stand-in for Bukkit 1.12's org.bukkit.scheduler.BukkitScheduler: a task runs once its delay in ticks (1/20 s) has passed.
package org.bukkit.scheduler;

import java.util.Timer;
import java.util.TimerTask;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private final Timer timer = new Timer(true);

    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
        TimerTask timerTask = new TimerTask() {
            public void run() {
                task.run();
            }
        };
        timer.schedule(timerTask, delay * 50);
        return timerTask::cancel;
    }
}
