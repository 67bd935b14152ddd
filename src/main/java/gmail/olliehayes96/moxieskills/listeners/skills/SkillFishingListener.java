package main.java.gmail.olliehayes96.moxieskills.listeners.skills;

import main.java.gmail.olliehayes96.moxieskills.datatypes.skills.TSkill;

import org.bukkit.entity.Item;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Awards Fishing XP when the player catches an item: its XP in the table, times the amount caught.
 */
public class SkillFishingListener implements Listener {
    @EventHandler(priority = EventPriority.MONITOR)
    public void PlayerFish(PlayerFishEvent e) {
        if (e.getState() == PlayerFishEvent.State.CAUGHT_FISH && e.getCaught() instanceof Item) {
            ItemStack caught = ((Item) e.getCaught()).getItemStack();
            SkillExp.awardItem(e.getPlayer(), TSkill.FISHING, caught.getType(), caught.getAmount());
        }
    }
}
