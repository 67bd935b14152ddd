package main.java.gmail.olliehayes96.moxieskills.listeners.skills;

import main.java.gmail.olliehayes96.moxieskills.MoxieSkills;
import main.java.gmail.olliehayes96.moxieskills.datatypes.skills.TSkill;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.FurnaceExtractEvent;

/**
 * Awards Cooking XP for cooked food taken out of a furnace: the item's XP in the table times the
 * amount.
 */
public class SkillCookingListener implements Listener {
    private MoxieSkills plugin;

    public SkillCookingListener(MoxieSkills instance) {
        plugin = instance;
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void FurnaceExtract(FurnaceExtractEvent e) {
        SkillExp.awardItem(e.getPlayer(), TSkill.COOKING, e.getItemType(), e.getItemAmount());
    }
}
