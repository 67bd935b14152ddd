// Stand-in for Bukkit 1.12's org.bukkit.boss.BarFlag.
package org.bukkit.boss;

public enum BarFlag { }
