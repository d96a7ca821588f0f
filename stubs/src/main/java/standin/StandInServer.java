package standin;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;
import java.util.Properties;

import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for the Paper server's start: enables the plug-in of the jar given. */
public class StandInServer {

    public static void main(String[] args) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[]{Path.of(args[0]).toUri().toURL()}, StandInServer.class.getClassLoader());
        Properties pluginYml = new Properties();
        // Parsed as properties, not as YAML the way Paper does, so only flat key: value lines read
        // right.
        pluginYml.load(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(pluginYml.getProperty("main")).getConstructor().newInstance();
        Runtime.getRuntime().addShutdownHook(new Thread(plugin::onDisable));
        plugin.onEnable();
        System.out.println("Enabled " + args[0]);
    }
}
