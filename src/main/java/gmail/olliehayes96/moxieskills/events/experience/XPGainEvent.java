/*
 * A Bukkit event for an amount of XP earned in one skill. Its three values are set at construction
 * and have no setters. It shares one static HandlerList across instances, returned by both
 * getHandlers and getHandlerList.
 */
package main.java.gmail.olliehayes96.moxieskills.events.experience;

import main.java.gmail.olliehayes96.moxieskills.datatypes.skills.TSkill;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired when a player gains XP in a skill, after multipliers.
 */
public class XPGainEvent extends Event {
    private static final HandlerList handlers = new HandlerList();
    private Player player;
    private TSkill skill;
    private Double xpGained;

    public XPGainEvent(Player player, TSkill skill, Double xpGained) {
        this.player = player;
        this.skill = skill;
        this.xpGained = xpGained;
    }

    public Player getPlayer() {
        return player;
    }

    public TSkill getSkill() {
        return skill;
    }

    public Double getXpGained() {
        return xpGained;
    }

    public HandlerList getHandlers() {
        return handlers;
    }

    /**
     * Bukkit looks up this static method by reflection when listeners register, so its name and
     * signature must stay as they are.
     */
    public static HandlerList getHandlerList() {
        return handlers;
    }
}
