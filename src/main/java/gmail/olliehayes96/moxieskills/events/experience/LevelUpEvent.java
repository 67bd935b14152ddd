/*
 * A Bukkit event carrying the player, the skill, the number of levels gained, the leftover XP and
 * the XPGainEvent that caused it. Listeners can change only levelsGained; every other field is
 * fixed when the event is built. As Bukkit requires, one static HandlerList is shared by all
 * instances and returned by both getHandlers and getHandlerList.
 */
package main.java.gmail.olliehayes96.moxieskills.events.experience;

import main.java.gmail.olliehayes96.moxieskills.datatypes.skills.TSkill;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired when an XP gain is worth one or more levels; the XP left over becomes the skill's XP.
 */
public class LevelUpEvent extends Event {
    private static final HandlerList handlers = new HandlerList();
    private Player      player;
    private TSkill      skill;
    private Integer     levelsGained;
    private Double      expRemainder;
    private XPGainEvent xpGainEvent;

    public LevelUpEvent(Player player, TSkill skill, Integer levelsGained, Double expRemainder, XPGainEvent xpGainEvent) {
        this.player = player;
        this.skill = skill;
        this.levelsGained = levelsGained;
        this.expRemainder = expRemainder;
        this.xpGainEvent = xpGainEvent;
    }

    public Player getPlayer() {
        return player;
    }

    public TSkill getSkill() {
        return skill;
    }

    public Integer getLevelsGained() {
        return levelsGained;
    }

    /**
     * The only setter, so a listener can change how many levels this event reports after it is
     * built.
     */
    public void setLevelsGained(Integer levelsGained) {
        this.levelsGained = levelsGained;
    }

    public Double getExpRemainder() {
        return expRemainder;
    }

    /**
     * @return The XP gain that caused this level-up.
     */
    public XPGainEvent getXPGainEvent() {
        return xpGainEvent;
    }

    public HandlerList getHandlers() {
        return handlers;
    }

    /**
     * Bukkit finds this static method by reflection when a listener for this event is registered,
     * so it must stay static with this exact name.
     */
    public static HandlerList getHandlerList() {
        return handlers;
    }
}
