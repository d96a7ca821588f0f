package org.bukkit;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

/** Stand-in for the Paper server: no players, so a broadcast goes to the console. */
public class Server {

    /**
     * Prints to standard output and returns nothing; Paper's sends the message to players and
     * returns a count.
     */
    public void broadcast(Component message) {
        System.out.println(PlainTextComponentSerializer.plainText().serialize(message));
    }
}
