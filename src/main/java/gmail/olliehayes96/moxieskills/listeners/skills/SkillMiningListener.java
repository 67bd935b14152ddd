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

public class SkillMiningListener implements Listener {
    /**
     * MONITOR runs after every other priority, so this handler only reads the event.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void PlayerMining(BlockBreakEvent e) {
        // check the metadata to see if we've processed this before,
        // ensures no repeat farming!
        if(e.getBlock().hasMetadata("xp_gained")) {
            return;
        }

        // variables
        Player player = e.getPlayer();
        TSkill skill = TSkill.MINING;
        MoxiePlayer moxiePlayer = MoxiePlayerHandler.getUser(player);
        // The material name is upper-cased so that it matches upper-case keys in the XP table.
        String blockName = e.getBlock().getType().name().toUpperCase();
        Integer blockId = e.getBlock().getType().getId();
        String stringBlockId = blockId.toString();

        // Id 5 with data 3 becomes "5:3". Data 0 leaves plain "5", so both forms can be configured
        // separately.
        if (e.getBlock().getData() != 0) stringBlockId = stringBlockId + ":" + e.getBlock().getData();

        // checks to ensure the player can train the skill
        // make sure the player can train the skill
        if (!PermissionsHandler.hasSkillTrainPermission(player, skill)) {
            return;
        }
        // make sure player is using the right tool
        if (!(TSkill.getSkillToolIDs(skill).contains(String.valueOf(player.getItemInHand().getTypeId())))) {
            return;
        }
        // make sure the block being broken is a mineable block
        if (!TSkill.getSkillExpValues(skill).containsKey(blockName)) {
            if (!TSkill.getSkillExpValues(skill).containsKey(stringBlockId)) {
                return;
            }
        }

        // if we get to here the player might get some XP!
        if (TSkill.getSkillExpValues(skill).containsKey(blockName)) {
            // The name key takes precedence over the id key.
            moxiePlayer.addXP(skill, TSkill.getSkillExpValues(skill).get(blockName));
        } else if (TSkill.getSkillExpValues(skill).containsKey(stringBlockId)) {
            moxiePlayer.addXP(skill, TSkill.getSkillExpValues(skill).get(stringBlockId));
        }
    }
}
