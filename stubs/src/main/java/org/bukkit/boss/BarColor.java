// Stand-in for Bukkit 1.12's org.bukkit.boss.BarColor.
package org.bukkit.boss;

public enum BarColor { BLUE }
