/*
 * Holds the reset hour, the broadcast texts and the last reset times, backed by a Mongo document.
 * init() seeds and saves defaults when no document exists, or otherwise copies every field from
 * the stored one. Each setter for a reset time saves at once, so a restart keeps the value.
 */
package com.telrivia.mmotimereset.config;

import com.telrivia.binggreapi.utils.file.FileManager;
import com.telrivia.mongolibraryplugin.base.MongoConfiguration;

import java.time.LocalDateTime;

import lombok.Getter;

import org.bson.Document;

@Getter
public class ResetConfig extends MongoConfiguration {

    private int hour = 0;
    private String dailyBroadcast = "§a일일 콘텐츠가 초기화되었습니다";
    private String weeklyBroadcast = "§b주간 콘텐츠가 초기화되었습니다";

    private LocalDateTime lastDailyResetDate;
    private LocalDateTime lastWeeklyResetDate;

    public ResetConfig(String database, String collection) {
        super(database, collection);
    }

    public void init() {
        Document configDocument = super.getConfigDocument();
        if (configDocument == null) {
            // Going one day back makes the first daily reset due at the next matching hour.
            lastDailyResetDate = LocalDateTime.now().minusDays(1);
            // Example: on Monday (value 1) this goes back (1+4)%7 = 5 days; on Wednesday (value 3)
            // it gives 0, which is today.
            lastWeeklyResetDate = LocalDateTime.now().minusDays((LocalDateTime.now().getDayOfWeek().getValue() + 4) % 7); // 가장 최근의 수요일로 설정
            save();
            return;
        }
        ResetConfig config = FileManager.toObject(configDocument.toJson(), getClass());
        hour = config.hour;
        dailyBroadcast = config.dailyBroadcast;
        weeklyBroadcast = config.weeklyBroadcast;
        lastDailyResetDate = config.lastDailyResetDate;
        lastWeeklyResetDate = config.lastWeeklyResetDate;
    }

    public void setLastDailyResetDate(LocalDateTime lastDailyResetDate) {
        this.lastDailyResetDate = lastDailyResetDate;
        save();
    }

    public void setLastWeeklyResetDate(LocalDateTime lastWeeklyResetDate) {
        this.lastWeeklyResetDate = lastWeeklyResetDate;
        save();
    }
}
