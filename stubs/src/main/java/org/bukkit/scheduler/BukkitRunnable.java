package org.bukkit.scheduler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for Bukkit's BukkitRunnable: one server thread, a tick being 50 ms. */
public abstract class BukkitRunnable implements Runnable {

    public static final ScheduledExecutorService SERVER_THREAD = Executors.newSingleThreadScheduledExecutor();

    public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
        // An exception in run cancels all later runs here, where Bukkit logs it and keeps the
        // timer.
        SERVER_THREAD.scheduleAtFixedRate(this, delay * 50, period * 50, TimeUnit.MILLISECONDS);
    }
}
