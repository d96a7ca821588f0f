/*
 * Loads the reset settings from the database, then starts a repeating task that fires the daily
 * and weekly resets.
 */
package com.telrivia.mmotimereset;

import com.telrivia.binggreapi.TelriviaPlugin;
import com.telrivia.mmotimereset.config.ResetConfig;
import com.telrivia.mmotimereset.scheduler.TimerScheduler;

import lombok.Getter;

@Getter
public final class MMOTimeResetPlugin extends TelriviaPlugin {

    public static final String DATABASE_NAME = "MMO-TimeRest";

    private ResetConfig resetConfig;

    @Override
    public void onEnable() {
        resetConfig = new ResetConfig(DATABASE_NAME, "Config");
        resetConfig.init();
        // Runs at once, then every 200 ticks; the config must be initialized first because the
        // task reads it.
        new TimerScheduler(this).runTaskTimer(this, 0, 200);
    }

    @Override
    public void onDisable() {
    }
}
