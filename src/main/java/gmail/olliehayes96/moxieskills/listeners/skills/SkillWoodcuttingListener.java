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

/**
 * Awards Woodcutting XP for breaking configured blocks with a listed axe, using the same checks as
 * the mining listener.
 */
public class SkillWoodcuttingListener implements Listener {

    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void PlayerWoodcutting(BlockBreakEvent e) {
        // check the metadata to see if we've processed this before,
        // ensures no repeat farming!
        if(e.getBlock().hasMetadata("xp_gained")) {
            return;
        }

        // variables
        Player player = e.getPlayer();
        TSkill skill = TSkill.WOODCUTTING;
        MoxiePlayer moxiePlayer = MoxiePlayerHandler.getUser(player);
        // The name is upper-cased so that it matches upper-case keys in the XP table.
        String blockName = e.getBlock().getType().name().toUpperCase();
        Integer blockId = e.getBlock().getType().getId();
        String stringBlockId = blockId.toString();


        // Id 5 with data 3 is looked up as "5:3". Data 0 leaves plain "5".
        if (e.getBlock().getData() != 0) stringBlockId = stringBlockId + ":" + e.getBlock().getData();

        // checks to ensure the player can train the skill
        // make sure the player can train the skill
        if (!PermissionsHandler.hasSkillTrainPermission(player,skill)) {
            return;
        }
        // make sure player is using the right axe
        if (!(TSkill.getSkillToolIDs(skill).contains(String.valueOf(player.getItemInHand().getTypeId())))) {
            return;
        }
        // make sure the block being broken is a loggable block
        if (!TSkill.getSkillExpValues(skill).containsKey(blockName)) {
            if (!TSkill.getSkillExpValues(skill).containsKey(stringBlockId)) {
                return;
            }
        }
        // if we get to here the player might get some XP!
            if (TSkill.getSkillExpValues(skill).containsKey(blockName)) {
                // The name key wins when both keys exist.
                moxiePlayer.addXP(skill, TSkill.getSkillExpValues(skill).get(blockName));
            } else if (TSkill.getSkillExpValues(skill).containsKey(stringBlockId)) {
                moxiePlayer.addXP(skill, TSkill.getSkillExpValues(skill).get(stringBlockId));
            }
    }
}
