/*
 * A Bukkit event for the weekly reset; every instance shares one static handler list, which both
 * getHandlers and getHandlerList return.
 */
package com.telrivia.mmotimereset.api;

import java.time.DayOfWeek;
import java.time.LocalDateTime;

import lombok.Getter;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.jetbrains.annotations.NotNull;

@Getter
public class WeeklyResetEvent extends Event {

    private static final HandlerList handlers = new HandlerList();
    /**
     * Read from the system clock when the event is constructed, not when its listeners run.
     */
    private final DayOfWeek dayOfWeek = LocalDateTime.now().getDayOfWeek();

    @Override
    public @NotNull
    HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
