package org.bukkit.event;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/** Stand-in for Bukkit's HandlerList: the listeners of one event type. */
public class HandlerList extends CopyOnWriteArrayList<Consumer<Event>> {

    public void register(Consumer<Event> listener) {
        // Keeps duplicates; Bukkit's register throws IllegalStateException for a listener that is
        // already registered.
        add(listener);
    }
}
