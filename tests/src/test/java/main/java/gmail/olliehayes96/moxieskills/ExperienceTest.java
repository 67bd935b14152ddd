// Tests of XP gain, level-up and multipliers, with the rules they rest on: levels gained, the cap, expiry, Constitution's share.
package main.java.gmail.olliehayes96.moxieskills;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

class ExperienceTest extends ServerTest {
    @Test
    void xpGainLevelsUpWithMessageBroadcastAndFirework() throws Exception {
        List<String> out = run("join Steve", "hold Steve diamond_pickaxe", "break Steve coal_ore", "break Steve diamond_ore", "/moxieadmin viewlevels Steve");
        // Coal ore gives 5 and diamond ore 25; the 30 in all pass level 2's cost of 20, and the
        // first four lines are the coal gain and then that level-up's message, broadcast and
        // firework.
        assertEquals(List.of("[Steve] +5 Mining XP", "[Steve] You gained 1 level(s) in Mining!", "[broadcast] Steve gained 1 level(s) in Mining!",
                "[Steve] firework"), out.subList(0, 4));
        // 30 XP less the 20 spent on level 2 leaves 10.0.
        assertHas(out, "[CONSOLE] Mining 2 Level(s) XP: 10.0");
    }

    @Test
    void bossBarShowsTheSkillLevelAndProgress() throws Exception {
        edit("config.yml", "UseBossBarForExp: false", "UseBossBarForExp: true");
        // With the boss bar, gains show as bar lines: 5 of 20 is 25% at level 1, and after the
        // level-up 10 of the next 40 is 25% at level 2, shown before the level-up message.
        assertEquals(List.of("[Steve] bar: Mining (Level: 1) 25%", "[Steve] bar: Mining (Level: 2) 25%", "[Steve] You gained 1 level(s) in Mining!"),
                run("join Steve", "hold Steve diamond_pickaxe", "break Steve coal_ore", "break Steve diamond_ore").subList(0, 3));
    }

    @Test
    void aGainWorthTwoLevelsRaisesTwo() throws Exception {
        // From level 1, level 2 costs 20 XP and level 3 a further 40.
        edit("skills/Mining.yml", "DIAMOND_ORE: 25.0\n  EMERALD_ORE: 30.0", "DIAMOND_ORE: 70.0\n  EMERALD_ORE: 50.0");
        List<String> out = run("join Steve", "hold Steve diamond_pickaxe", "break Steve diamond_ore", "/moxieadmin viewlevels Steve", "quit Steve",
                "join Alex", "hold Alex diamond_pickaxe", "break Alex emerald_ore", "/moxieadmin viewlevels Alex");
        // Steve's 70 less 20 and 40 leaves 10 at level 3; Alex's 50 less 20 leaves 30, short of
        // 40, at level 2.
        assertHas(out, "[Steve] You gained 2 level(s) in Mining!", "[CONSOLE] Mining 3 Level(s) XP: 10.0", "[Alex] You gained 1 level(s) in Mining!",
                "[CONSOLE] Mining 2 Level(s) XP: 30.0");
    }

    @Test
    void levelsStopAtTheSkillsMaxLevel() throws Exception {
        edit("skills/Mining.yml", "DIAMOND_ORE: 25.0", "DIAMOND_ORE: 70.0");
        // Two edits, each matched on its own text: diamond ore now pays 70, and the cap is level
        // 2.
        edit("skills/Mining.yml", "MaxLevel: 99", "MaxLevel: 2");
        List<String> out = run("join Steve", "hold Steve diamond_pickaxe", "break Steve diamond_ore", "break Steve diamond_ore", "/moxieadmin viewlevels Steve");
        // Over both 70-XP breaks Steve sees one level-up and one firework and no XP line.
        assertEquals(List.of("[Steve] You gained 1 level(s) in Mining!", "[Steve] firework"), out.stream().filter(line -> line.startsWith("[Steve]")).toList());
        // With the cap at 2, the XP left after both breaks is 10.0.
        assertHas(out, "[CONSOLE] Mining 2 Level(s) XP: 10.0");
    }

    @Test
    void multipliersApplyUntilTheyExpire() throws Exception {
        // The 0s multiplier has run out by the first break, which pays stone's plain 1 XP; the 10m
        // multiplier for all skills then triples stone to 3 and log to 15.
        List<String> out = run("join Steve", "hold Steve diamond_pickaxe", "/moxieadmin givemultiplier mining 0s Steve 2", "break Steve stone",
                "/moxieadmin givemultiplier all 10m Steve 3", "break Steve stone", "hold Steve iron_axe", "break Steve log");
        assertHas(out, "[Steve] +1 Mining XP", "[Steve] +3 Mining XP", "[Steve] +15 Woodcutting XP");
        // The id counter is saved, so ids stay unique after a restart.
        assertTrue(Files.readString(root.resolve("plugins/MoxieSkills/config.yml")).contains("Multipliers: 2"));
    }

    @Test
    void constitutionGetsAThirdOfCombatXpWhenConfigured() throws Exception {
        // By default a 3-damage hit adds 2 Constitution XP, a third of the 6 Strength XP, and that
        // line comes first.
        assertEquals(List.of("[Steve] +2 Constitution XP", "[Steve] +6 Strength XP"), run("join Steve", "hit Steve 3"));
        // With the share turned off, the same hit gives Strength only.
        edit("config.yml", "UseConstitutionAsSecondarySkill: true", "UseConstitutionAsSecondarySkill: false");
        assertEquals(List.of("[Steve] +6 Strength XP"), run("join Steve", "hit Steve 3"));
    }
}
