// Stand-in for Bukkit 1.12's org.bukkit.boss.BarStyle.
package org.bukkit.boss;

public enum BarStyle { SOLID }
