package main.java.gmail.olliehayes96.moxieskills.listeners.skills;

import main.java.gmail.olliehayes96.moxieskills.datatypes.player.MoxiePlayer;
import main.java.gmail.olliehayes96.moxieskills.datatypes.player.MoxiePlayerHandler;
import main.java.gmail.olliehayes96.moxieskills.datatypes.skills.TSkill;
import main.java.gmail.olliehayes96.moxieskills.functions.PermissionsHandler;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

/**
 * Awards Herblore XP for breaking and for placing configured blocks. Both handlers run the same
 * checks in the same order.
 */
public class SkillHerbloreListener implements Listener {

    /**
     * MONITOR runs after every other priority, so this handler only reads the event and never
     * changes it.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void PlayerFarm(BlockBreakEvent e) {
        // check the metadata to see if we've processed this before,
        // ensures no repeat farming!
        if(e.getBlock().hasMetadata("xp_gained")) {
            return;
        }

        // variables
        Player player = e.getPlayer();
        TSkill skill = TSkill.HERBLORE;
        MoxiePlayer moxiePlayer = MoxiePlayerHandler.getUser(player);
        String blockName = e.getBlock().getType().toString();
        Integer blockId = e.getBlock().getType().getId();
        String stringBlockId = blockId.toString();

        // A non-zero data value is appended, so id 5 with data 3 is looked up as "5:3", while data
        // 0 leaves plain "5".
        if (e.getBlock().getData() != 0) stringBlockId = stringBlockId + ":" + e.getBlock().getData();

        // checks to ensure the player can train the skill
        // make sure the player can train the skill
        if (!PermissionsHandler.hasSkillTrainPermission(player,skill)) {
            return;
        }
        // make sure player is using the right tool
        if (!(TSkill.getSkillToolIDs(skill).contains(String.valueOf(player.getItemInHand().getTypeId())))) {
            return;
        }
        // make sure the block being broken gives XP
        if (!TSkill.getSkillExpValues(skill).containsKey(blockName)) {
            // Either the material name or the id string may match. If neither is configured, the
            // block gives no XP.
            if (!TSkill.getSkillExpValues(skill).containsKey(stringBlockId)) {
                return;
            }
        }

        // if we get to here the player might get some XP!
            if (TSkill.getSkillExpValues(skill).containsKey(blockName)) {
                // The name entry wins when both keys exist.
                moxiePlayer.addXP(skill, TSkill.getSkillExpValues(skill).get(blockName));
            }
            else if (TSkill.getSkillExpValues(skill).containsKey(stringBlockId)) {
                moxiePlayer.addXP(skill, TSkill.getSkillExpValues(skill).get(stringBlockId));
            }

    }

    /**
     * Same checks and lookup as PlayerFarm, applied to the block just placed.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void PlayerPlant(BlockPlaceEvent e) {
        // check the metadata to see if we've processed this before,
        // ensures no repeat farming!
        if(e.getBlock().hasMetadata("xp_gained")) {
            return;
        }

        // variables
        Player player = e.getPlayer();
        TSkill skill = TSkill.HERBLORE;
        MoxiePlayer moxiePlayer = MoxiePlayerHandler.getUser(player);
        String blockName = e.getBlock().getType().toString();
        Integer blockId = e.getBlock().getType().getId();
        String stringBlockId = blockId.toString();

        if (e.getBlock().getData() != 0) stringBlockId = stringBlockId + ":" + e.getBlock().getData();

        // checks to ensure the player can train the skill
        // make sure the player can train the skill
        if (!PermissionsHandler.hasSkillTrainPermission(player,skill)) {
            return;
        }
        // make sure player is using the right tool
        if (!(TSkill.getSkillToolIDs(skill).contains(String.valueOf(player.getItemInHand().getTypeId())))) {
            return;
        }
        // make sure the block being placed gives XP
        if (!TSkill.getSkillExpValues(skill).containsKey(blockName)) {
            if (!TSkill.getSkillExpValues(skill).containsKey(stringBlockId)) {
                return;
            }
        }

        // if we get to here the player might get some XP!
            if (TSkill.getSkillExpValues(skill).containsKey(blockName)) {
                moxiePlayer.addXP(skill, TSkill.getSkillExpValues(skill).get(blockName));
            }
            else if (TSkill.getSkillExpValues(skill).containsKey(stringBlockId)) {
                moxiePlayer.addXP(skill, TSkill.getSkillExpValues(skill).get(stringBlockId));
            }

    }
}
