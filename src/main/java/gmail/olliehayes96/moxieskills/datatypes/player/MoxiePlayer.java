package main.java.gmail.olliehayes96.moxieskills.datatypes.player;

import main.java.gmail.olliehayes96.moxieskills.datatypes.skills.Multiplier;
import main.java.gmail.olliehayes96.moxieskills.datatypes.skills.TSkill;
import main.java.gmail.olliehayes96.moxieskills.events.experience.XPGainEvent;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * An online player with the profile loaded at join.
 */
public class MoxiePlayer {
    private Player  player;
    private Profile profile;

    public MoxiePlayer(Player player) {
        this.player = player;
        this.profile = new Profile(player.getName());
    }

    public Profile getProfile() {
        return profile;
    }

    /**
     * Multiplies the XP by every unexpired multiplier for this skill or for ALL, then fires an
     * XPGainEvent, which ExpGainListener turns into XP or a level-up.
     */
    public void addXP(TSkill skill, Double xp) {
        for (Multiplier multiplier : profile.getMultipliers().values()) {
            if (multiplier.getExpiryDate() > System.currentTimeMillis()
                    && (multiplier.getSkillName().equals(TSkill.getSkillName(skill)) || multiplier.getSkillName().equals(TSkill.getSkillName(TSkill.ALL)))) {
                xp *= multiplier.getQuantifier();
            }
        }
        Bukkit.getPluginManager().callEvent(new XPGainEvent(player, skill, xp));
    }
}
