// Stand-in for Bukkit 1.12's org.bukkit.Server: the host's state; stubserver.ConsoleServer drives it.
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
    protected final Map<String, Player> players = new LinkedHashMap<String, Player>();
    protected final Set<String> ops = new HashSet<String>();
    private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
    private final PluginManager pluginManager = new PluginManager();
    private final ServicesManager servicesManager = new ServicesManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private final World world = new World();
    private final File pluginsFolder;
    private final PrintStream out;

    public Server(File root, PrintStream out) {
        this.pluginsFolder = new File(root, "plugins");
        this.out = out;
        Bukkit.setServer(this);
    }

    /** Stand-in only: prints what reaches a player, the console or everyone, without colour codes. */
    public void print(String who, String message) {
        out.println("[" + who + "] " + ChatColor.stripColor(message));
    }

    /** Stand-in only: loads a plug-in jar, declares its commands and enables it. */
    public Plugin loadPlugin(File jar) throws Exception {
        JavaPlugin plugin = JavaPlugin.loadPlugin(this, jar, pluginsFolder);
        for (String name : plugin.getDescription().getCommands().keySet()) {
            commands.put(name.toLowerCase(), new PluginCommand(name));
        }
        pluginManager.enablePlugin(plugin);
        return plugin;
    }

    /** Stand-in only: the op flag of a player, kept by name as a server's ops list is. */
    public boolean isOp(String name) {
        return ops.contains(name.toLowerCase());
    }

    public Collection<? extends Player> getOnlinePlayers() {
        return players.values();
    }

    public Player getPlayer(String name) {
        // The stub matches only a whole name, ignoring case, unlike Bukkit, which falls back to
        // the closest name prefix.
        return players.get(name.toLowerCase());
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    public int broadcastMessage(String message) {
        print("broadcast", message);
        return players.size();
    }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split("\\s+");
        PluginCommand command = getPluginCommand(words[0]);
        // A command that no loaded plug-in declares is only printed here, unlike Bukkit, which
        // runs it as a server command or tells the sender it is unknown.
        if (command == null || command.getExecutor() == null) {
            print("server", "ran: " + commandLine.trim());
            return false;
        }
        try {
            return command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
        } catch (RuntimeException e) {
            e.printStackTrace();
            sender.sendMessage("An internal error occurred while attempting to perform this command");
            return false;
        }
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public ServicesManager getServicesManager() {
        return servicesManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public List<World> getWorlds() {
        return Collections.singletonList(world);
    }

    /** Stand-in only: a permission's default as a plug-in's plugin.yml declares it, else "op". */
    public String getPermissionDefault(String permission) {
        for (Plugin plugin : pluginManager.getPlugins()) {
            String value = plugin.getDescription().getPermissionDefault(permission);
            if (value != null) {
                return value;
            }
        }
        return "op";
    }
}
