package com.telrivia.binggreapi;

import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for the maker's plug-in base class. */
public abstract class TelriviaPlugin extends JavaPlugin {
}
