// Stand-in for Bukkit 1.12's org.bukkit.plugin.PluginManager: enabled plug-ins, and events dispatched to @EventHandler methods.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public final class PluginManager {
    private record Handler(Listener listener, Method method, EventHandler annotation) {
    }

    private final Map<String, Plugin> plugins = new LinkedHashMap<String, Plugin>();
    private final List<Handler> handlers = new ArrayList<Handler>();

    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    public Plugin[] getPlugins() {
        return plugins.values().toArray(new Plugin[0]);
    }

    public void enablePlugin(Plugin plugin) {
        plugins.put(plugin.getName(), plugin);
        plugin.onEnable();
    }

    /** Disables every plug-in and drops all their listeners. */
    public void disablePlugins() {
        // Runs onDisable in enable order, while Bukkit disables plug-ins from the last enabled to
        // the first.
        for (Plugin plugin : getPlugins()) {
            plugin.onDisable();
        }
        plugins.clear();
        handlers.clear();
    }

    /**
     * The plugin argument is ignored, so Bukkit's check that the plug-in is enabled is missing;
     * only public methods count, whereas Bukkit also finds non-public declared handlers.
     */
    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            EventHandler annotation = method.getAnnotation(EventHandler.class);
            if (annotation != null && method.getParameterCount() == 1) {
                handlers.add(new Handler(listener, method, annotation));
            }
        }
    }

    /**
     * Each handler whose parameter type the event is an instance of runs, by priority, LOWEST first;
     * one marked ignoreCancelled is skipped once the event is cancelled.
     */
    public void callEvent(Event event) {
        List<Handler> matching = new ArrayList<Handler>();
        for (Handler handler : handlers) {
            if (handler.method().getParameterTypes()[0].isInstance(event)) {
                matching.add(handler);
            }
        }
        matching.sort(Comparator.comparing(handler -> handler.annotation().priority()));
        for (Handler handler : matching) {
            if (handler.annotation().ignoreCancelled() && event instanceof Cancellable cancellable && cancellable.isCancelled()) {
                continue;
            }
            try {
                handler.method().invoke(handler.listener(), event);
            } catch (InvocationTargetException e) {
                Bukkit.getServer().print("server", "Could not pass event " + event.getClass().getSimpleName() + " to " + handler.listener().getClass().getName());
                e.getCause().printStackTrace();
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
