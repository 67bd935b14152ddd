// Stand-in for Bukkit 1.12's org.bukkit.event.HandlerList: kept by each event class; this PluginManager dispatches without it.
package org.bukkit.event;

public class HandlerList {
}
