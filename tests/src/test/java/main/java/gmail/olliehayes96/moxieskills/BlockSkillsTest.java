// Mining, Woodcutting and Herblore earn XP for listed blocks broken or placed with a listed tool.
package main.java.gmail.olliehayes96.moxieskills;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class BlockSkillsTest extends ServerTest {
    @Test
    void miningNeedsAPickaxeAndAListedBlock() throws Exception {
        // Only the last break counts: coal ore broken without a pickaxe and dirt broken with one
        // both give nothing.
        assertEquals(List.of("[Steve] +5 Mining XP"),
                run("join Steve", "break Steve coal_ore", "hold Steve diamond_pickaxe", "break Steve dirt", "break Steve coal_ore"));
    }

    @Test
    void woodcuttingNeedsAnAxeAndABreakNotCancelled() throws Exception {
        // The log broken with a pickaxe and the cancelled break with an axe earn nothing; only the
        // last break pays.
        assertEquals(List.of("[Steve] +5 Woodcutting XP"),
                run("join Steve", "hold Steve iron_pickaxe", "break Steve log", "hold Steve iron_axe", "cancel break Steve log", "break Steve log"));
    }

    @Test
    void herbloreLooksUpIdsWithTheirDataValue() throws Exception {
        // block turns crops:3 and crops:7 into crops with data values 3 and 7, so they are looked
        // up apart; four actions give three lines, so one of them earns nothing.
        assertEquals(List.of("[Steve] +1 Herblore XP", "[Steve] +5 Herblore XP", "[Steve] +4 Herblore XP"),
                run("join Steve", "hold Steve iron_hoe", "place Steve crops", "break Steve crops:3", "break Steve crops:7", "break Steve melon_block"));
    }

    @Test
    void noXpWithoutTheSkillsPermissionOrWithTheSkillDisabled() throws Exception {
        assertEquals(List.of(), run("join Steve", "deny Steve moxieskills.skill.mining", "hold Steve diamond_pickaxe", "break Steve coal_ore"));
        // The temporary folder is kept between runs, so this edit holds for the next run, where
        // Steve joins as a new Player without the earlier denial.
        edit("config.yml", "MiningEnabled: true", "MiningEnabled: false");
        assertEquals(List.of(), run("join Steve", "hold Steve diamond_pickaxe", "break Steve coal_ore"));
    }
}
