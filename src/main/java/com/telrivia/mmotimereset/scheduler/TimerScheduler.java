/*
 * Periodic task that compares the current time with the stored last reset times. At the configured
 * hour it fires each due reset event, records the new time and broadcasts the configured message.
 * The daily and weekly checks are independent, so both can fire in the same run.
 */
package com.telrivia.mmotimereset.scheduler;

import com.telrivia.mmotimereset.MMOTimeResetPlugin;
import com.telrivia.mmotimereset.api.DailyResetEvent;
import com.telrivia.mmotimereset.api.WeeklyResetEvent;
import com.telrivia.mmotimereset.config.ResetConfig;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;

import net.kyori.adventure.text.Component;

import org.bukkit.scheduler.BukkitRunnable;

public class TimerScheduler extends BukkitRunnable {

    private final MMOTimeResetPlugin plugin;

    public TimerScheduler(MMOTimeResetPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void run() {
        LocalDateTime now = LocalDateTime.now();

        int nowHour = now.getHour();

        ResetConfig resetConfig = this.plugin.getResetConfig();

        int hour = resetConfig.getHour();

        LocalDateTime lastDailyResetDate = resetConfig.getLastDailyResetDate();
        LocalDateTime lastWeeklyResetDate = resetConfig.getLastWeeklyResetDate();

        // Recording now right after the event stops later runs in the same hour from firing again,
        // since the calendar-day difference drops to 0.
        if (nowHour == hour && isDayPassed(lastDailyResetDate, now)) {
            new DailyResetEvent().callEvent();
            resetConfig.setLastDailyResetDate(now);
            broadcast(resetConfig.getDailyBroadcast());
        }

        // A weekly reset first seen on a later day, say 8 days after the last one, moves the
        // cycle, because the next reset counts from now.
        if (nowHour == hour && isWeeklyPassed(lastWeeklyResetDate, now)) {
            new WeeklyResetEvent().callEvent();
            resetConfig.setLastWeeklyResetDate(now);
            broadcast(resetConfig.getWeeklyBroadcast());
        }
    }

    private void broadcast(String message) {
        this.plugin.getServer().broadcast(Component.text(message));
    }

    // 날짜가 하루 이상 바뀌면
    private boolean isDayPassed(LocalDateTime lastResetDate, LocalDateTime now) {
        LocalDateTime lastResetDay = lastResetDate.truncatedTo(ChronoUnit.DAYS);
        LocalDateTime nowDay = now.truncatedTo(ChronoUnit.DAYS);
        // Compares midnights, so 23:59 on Monday to 00:05 on Tuesday counts as 1 day.
        return ChronoUnit.DAYS.between(lastResetDay, nowDay) >= 1;
    }

    // 1주일이 지나면 (7일 이상 차이가 나면)
    private boolean isWeeklyPassed(LocalDateTime lastResetDate, LocalDateTime now) {
        LocalDateTime lastResetDay = lastResetDate.truncatedTo(ChronoUnit.DAYS);
        LocalDateTime nowDay = now.truncatedTo(ChronoUnit.DAYS);
        return ChronoUnit.DAYS.between(lastResetDay, nowDay) >= 7;
    }
}
