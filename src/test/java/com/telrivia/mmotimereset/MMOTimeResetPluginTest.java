/*
 * Runs the plugin against an in-memory MongoDB and checks what it prints. The database's address
 * goes into the mongodb.uri property before any plugin is made. Listeners on both reset events and
 * the server's broadcasts all print to standard output, which is captured in one shared buffer.
 * Each test writes the single Config document with a reset hour and last reset dates some days
 * back, enables a new plugin, and compares the buffer with the lines it expects.
 */
package com.telrivia.mmotimereset;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mongodb.client.MongoClients;
import com.mongodb.client.MongoCollection;
import com.telrivia.mmotimereset.api.DailyResetEvent;
import com.telrivia.mmotimereset.api.WeeklyResetEvent;
import com.telrivia.mmotimereset.config.ResetConfig;

import de.bwaldvogel.mongo.InMemoryMongoServer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.DayOfWeek;
import java.time.LocalDateTime;

import org.bson.Document;
import org.bukkit.scheduler.BukkitRunnable;
import org.junit.jupiter.api.Test;

class MMOTimeResetPluginTest {

    private static final ByteArrayOutputStream console = new ByteArrayOutputStream();
    /**
     * Read once at class load, so the expected outputs assume the clock is still in this hour when
     * the plugin checks.
     */
    private static final int HOUR = LocalDateTime.now().getHour();
    private static MongoCollection<Document> config;

    static {
        String uri = "mongodb://localhost:" + new InMemoryMongoServer().bind().getPort();
        System.setProperty("mongodb.uri", uri);
        config = MongoClients.create(uri).getDatabase(MMOTimeResetPlugin.DATABASE_NAME).getCollection("Config");
        DailyResetEvent.getHandlerList().register(event -> System.out.println("daily event"));
        WeeklyResetEvent.getHandlerList().register(event -> System.out.println("weekly event"));
        // Set after the listeners are registered, but they look up System.out only when called, so
        // their lines land in console too.
        System.setOut(new PrintStream(console, true));
    }

    // As the server does; then waits for the scheduler's first run.
    private static MMOTimeResetPlugin enable() throws Exception {
        MMOTimeResetPlugin plugin = new MMOTimeResetPlugin();
        plugin.onEnable();
        // SERVER_THREAD runs one task at a time, so get() on this empty task returns only after
        // any run that was already due before it.
        BukkitRunnable.SERVER_THREAD.submit(() -> { }).get();
        return plugin;
    }

    private static void enable(int hour, int dailyDaysBack, int weeklyDaysBack) throws Exception {
        config.drop();
        config.insertOne(new Document("hour", hour).append("dailyBroadcast", "daily").append("weeklyBroadcast", "weekly")
                .append("lastDailyResetDate", LocalDateTime.now().minusDays(dailyDaysBack).toString())
                .append("lastWeeklyResetDate", LocalDateTime.now().minusDays(weeklyDaysBack).toString()));
        enable();
    }

    @Test
    void firstStartStoresDefaults() throws Exception {
        config.drop();
        ResetConfig enabled = enable().getResetConfig();
        ResetConfig read = new ResetConfig(MMOTimeResetPlugin.DATABASE_NAME, "Config");
        read.init();
        assertEquals(enabled.getLastWeeklyResetDate(), read.getLastWeeklyResetDate());
        assertEquals(DayOfWeek.WEDNESDAY, read.getLastWeeklyResetDate().getDayOfWeek());
        // In hour 0, the default, the first run resets at once.
        assertEquals(LocalDateTime.now().minusDays(HOUR == 0 ? 0 : 1).getDayOfYear(), read.getLastDailyResetDate().getDayOfYear());
    }

    @Test
    void dailyResetFiresOnceInTheHourNotAfterRestart() throws Exception {
        console.reset();
        // The hour is one past now (0 when HOUR is 23), so nothing fires, even with the weekly
        // date seven days back.
        enable((HOUR + 1) % 24, 1, 7);
        enable(HOUR, 1, 0);
        enable(); // a restart, a second check in that hour
        assertEquals("daily event\ndaily\n", console.toString());
    }

    @Test
    void weeklyResetFiresAfterSevenDaysNotSix() throws Exception {
        console.reset();
        enable(HOUR, 0, 6);
        enable(HOUR, 0, 7);
        assertEquals("weekly event\nweekly\n", console.toString());
    }
}
