package org.bukkit.plugin.java;

import org.bukkit.Server;

/** Stand-in for Bukkit's JavaPlugin. */
public abstract class JavaPlugin {

    /**
     * Made here, where Bukkit hands the running server in at plugin load.
     */
    private static final Server SERVER = new Server();

    public Server getServer() {
        return SERVER;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }
}
