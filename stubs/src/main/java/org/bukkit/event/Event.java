package org.bukkit.event;

/** Stand-in for Bukkit's Event: calling hands it to the listeners on its HandlerList. */
public abstract class Event {

    public abstract HandlerList getHandlers();

    public void callEvent() {
        // Returns nothing; Paper's callEvent returns false for a cancelled event.
        getHandlers().forEach(listener -> listener.accept(this));
    }
}
