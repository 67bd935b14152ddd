package main.java.gmail.olliehayes96.moxieskills.listeners.experience;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import main.java.gmail.olliehayes96.moxieskills.MoxieSkills;
import main.java.gmail.olliehayes96.moxieskills.datatypes.player.MoxiePlayer;
import main.java.gmail.olliehayes96.moxieskills.datatypes.player.MoxiePlayerHandler;
import main.java.gmail.olliehayes96.moxieskills.datatypes.skills.TSkill;
import main.java.gmail.olliehayes96.moxieskills.events.experience.LevelUpEvent;
import main.java.gmail.olliehayes96.moxieskills.events.experience.XPGainEvent;
import main.java.gmail.olliehayes96.moxieskills.functions.LanguageHandler;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/**
 * Turns each XP gain into either a plain XP increase or a single LevelUpEvent that carries the
 * levels gained and the leftover XP.
 */
public class ExpGainListener implements Listener {
    private MoxieSkills plugin;

    public ExpGainListener(MoxieSkills instance) {
        plugin = instance;
    }

    /**
     * Called when experience is gained by a player.
     *
     * @param e the event fired when exp is gained
     */
    @EventHandler
    public void onXPGain(XPGainEvent e) {
        Player player = e.getPlayer();
        TSkill skill = e.getSkill();
        MoxiePlayer moxiePlayer = MoxiePlayerHandler.getUser(player);

        // Combat skills also give a third of their experience to constitution, if enabled in the plugin config.
        if (Bukkit.getPluginManager().getPlugin("MoxieSkills").getConfig().getBoolean("Defaults.UseConstitutionAsSecondarySkill")) {
            // Only these four skills feed constitution. Division is in doubles, so 30 XP gives
            // 10.0 and 10 XP gives about 3.33.
            if (e.getSkill() == TSkill.ATTACK || e.getSkill() == TSkill.STRENGTH || e.getSkill() == TSkill.DEFENCE || e.getSkill() == TSkill.ARCHERY) {
                moxiePlayer.addXP(TSkill.CONSTITUTION, e.getXpGained() / 3.0D);
            }
        }

        // A gain equal to the XP still needed counts as a level-up, so the XP bar never sits
        // exactly full.
        if (e.getXpGained() >= MoxiePlayerHandler.getUser(e.getPlayer()).getProfile().xpToNextLevel(skill, 0)) {  //If player gains enough to level up straight away
            HashMap<Integer, Double> levelSheet = LevellingTally(e, 0, e.getXpGained());
            // The tally always holds exactly one entry, so this fires one LevelUpEvent per gain,
            // never one per level.
            for (Map.Entry<Integer, Double> entry : levelSheet.entrySet()) {
                LevelUpEvent levelup = new LevelUpEvent(player, skill, entry.getKey(), entry.getValue(), e);
                Bukkit.getPluginManager().callEvent(levelup);
            }
        } else {
            // XP is only added here. On the level-up path the level-up listener overwrites XP with
            // the tally's leftover.
            moxiePlayer.getProfile().setSkillXP(skill, moxiePlayer.getProfile().getSkillXP(skill) + e.getXpGained());    //Increment experience
            if (moxiePlayer.getProfile().getExpMessageToggle()) {   //If the player has message toggle on, send a message as per the selected language
                if (plugin.getConfig().getBoolean("Defaults.UseBossBarForExp")) {
                    // Constitution gains skip the bar, so the secondary share never replaces the
                    // combat skill's display.
                    if (skill != TSkill.CONSTITUTION) {
                        try {
                            plugin.HUD.setStatus(player,
                                    ChatColor.translateAlternateColorCodes('%',
                                            ChatColor.BOLD + TSkill.getSkillColour(skill) + TSkill.getSkillName(skill) + " (Level: " + moxiePlayer.getProfile().getSkillLvl(skill) + ")"),
                                    (int) (moxiePlayer.getProfile().getSkillXP(skill) / moxiePlayer.getProfile().xpForNextLevel(skill, 1) * 100), true);
                            Bukkit.getScheduler().runTaskLater(plugin, new Runnable() {
                                public void run() {
                                }
                            }, 120L);
                        } catch (IllegalArgumentException e1) {
                            e1.printStackTrace();
                        } catch (SecurityException e1) {
                            e1.printStackTrace();
                        } catch (InstantiationException e1) {
                            e1.printStackTrace();
                        } catch (IllegalAccessException e1) {
                            e1.printStackTrace();
                        } catch (InvocationTargetException e1) {
                            e1.printStackTrace();
                        } catch (NoSuchMethodException e1) {
                            e1.printStackTrace();
                        }
                    }
                } else {
                    player.sendMessage(LanguageHandler.formatKey(LanguageHandler.selectKey("xpgainmessage"), skill, player, null, e.getXpGained(), null, null, null));
                }
            }
        }
    }

    /**
     * The first step always spends xpToNextLevel, which is the rest of the current level. Later
     * steps spend xpForNextLevel(skill, LevelsGained + 1), the whole cost of the level after the
     * one just reached, while the remainder is at least that much, as the first step's check is.
     * With 50 still needed, 100 per later level and a gain of 170, the result is {2: 20.0}. A gain
     * of exactly 50 gives {1: 0.0}, and one of 150 gives {2: 0.0}.
     */
    public HashMap<Integer, Double> LevellingTally(XPGainEvent e, int LevelsGained, double expRemainder) {
        MoxiePlayer moxiePlayer = MoxiePlayerHandler.getUser(e.getPlayer());
        HashMap<Integer, Double> levelSheet = new HashMap<>();

        while (expRemainder > 0) {
            if (LevelsGained == 0) {
                expRemainder -= moxiePlayer.getProfile().xpToNextLevel(e.getSkill(), LevelsGained);
                LevelsGained++;
            } else if (expRemainder >= moxiePlayer.getProfile().xpForNextLevel(e.getSkill(), LevelsGained + 1)) {
                expRemainder -= moxiePlayer.getProfile().xpForNextLevel(e.getSkill(), LevelsGained + 1);
                LevelsGained++;
            } else {
                break;
            }
        }
        levelSheet.put(LevelsGained, expRemainder);
        return levelSheet;
    }
}
