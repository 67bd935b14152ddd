/*
 * A monitor-priority CraftItemEvent handler passes the material and stack size of the recipe's
 * result to SkillExp.awardItem, which turns them into Crafting XP.
 */
package main.java.gmail.olliehayes96.moxieskills.listeners.skills;

import main.java.gmail.olliehayes96.moxieskills.MoxieSkills;
import main.java.gmail.olliehayes96.moxieskills.datatypes.skills.TSkill;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Awards Crafting XP when the player crafts: the XP of the result in the table, times the amount
 * crafted.
 */
public class SkillCraftingListener implements Listener {
    private MoxieSkills plugin;

    public SkillCraftingListener(MoxieSkills instance) {
        plugin = instance;
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void PlayerCraft(CraftItemEvent e) {
        // getWhoClicked returns a HumanEntity, so this check guards the cast to Player.
        if (e.getWhoClicked() instanceof Player) {
            ItemStack result = e.getRecipe().getResult();
            // Example: a recipe giving 4 TORCH, worth 1.5 in the table, gives 4 × 1.5 = 6 XP;
            // awardItem tries the key TORCH before the id 50.
            SkillExp.awardItem((Player) e.getWhoClicked(), TSkill.CRAFTING, result.getType(), result.getAmount());
        }
    }
}
