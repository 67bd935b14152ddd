// Tests of the commands /mox, /moxieskills and /moxieadmin, and of their error answers.
package main.java.gmail.olliehayes96.moxieskills;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class CommandsTest extends ServerTest {
    @Test
    void moxListsLevelsSixToAPageAndMultipliers() throws Exception {
        // The multiplier is granted from the console, while the lines starting with Steve run as
        // Steve.
        List<String> out = run("join Steve", "Steve /mox levels", "Steve /mox levels 2", "Steve /mox levels 3",
                "/moxieadmin givemultiplier fishing 1d Steve 2", "Steve /mox multipliers", "Steve /mox");
        // Word 1 follows the [Steve] prefix and is the skill name; the 16 skills fill three pages
        // of at most six.
        assertEquals(List.of("Attack", "Strength", "Defence", "Archery", "Constitution", "Crafting", "Smelting", "Mining", "Woodcutting", "Fishing",
                "Enchanting", "Agility", "Swimming", "Cooking", "Herblore", "Horsemanship"),
                out.stream().filter(line -> line.contains(" Level(s) -> XP: ")).map(line -> line.split(" ")[1]).toList());
        assertEquals(List.of("[Steve] ----- MoxieSkills: Levels 1 -----", "[Steve] ----- MoxieSkills: Levels 2 -----", "[Steve] ----- MoxieSkills: Levels 3 -----"),
                out.stream().filter(line -> line.contains("Levels ")).toList());
        // The first multiplier given is listed as number 0.
        assertEquals(1, out.stream().filter(line -> line.startsWith("[Steve] 0: Fishing @ 2.0x XP until ")).count());
        // Bare /mox answers with this help line.
        assertHas(out, "[Steve] /mox levels [page]: your levels, /mox multipliers: your multipliers");
    }

    @Test
    void moxieskillsShowsTheVersion() throws Exception {
        assertHas(run("/moxieskills"), "[CONSOLE] MoxieSkills version 1.0", "[CONSOLE] /moxieadmin help: the admin commands");
    }

    @Test
    void adminSubcommandsChangeAndShowLevels() throws Exception {
        // op puts Steve among the operators so that his admin commands pass; the bare /moxieadmin
        // prints the usage lines.
        List<String> out = run("join Steve", "op Steve", "Steve /moxieadmin", "Steve /moxieadmin setlevel Steve mining 5", "Steve /moxieadmin givelevel Steve all 2",
                "Steve /moxieadmin viewlevels Steve", "Steve /moxieadmin resetplayer Steve", "/moxieadmin viewlevels Steve");
        // setlevel 5 and then givelevel all 2 leave Mining at 7 and Attack at 1 + 2 = 3, and after
        // resetplayer the console sees Mining back at 1.
        assertHas(out, "[Steve] /moxieadmin resetplayer <player>", "[Steve] Steve's Mining level was set to 5.", "[Steve] Steve was given 2 level(s) in All.",
                "[Steve] Mining 7 Level(s) XP: 0.0", "[Steve] Attack 3 Level(s) XP: 0.0", "[Steve] Steve's skills were reset.", "[CONSOLE] Mining 1 Level(s) XP: 0.0");
    }

    @Test
    void wrongUseIsAnswered() throws Exception {
        List<String> out = run("join Alex", "join Steve", "op Steve", "Alex /moxieadmin", "Alex /moxieadmin viewlevels Steve",
                "Steve /moxieadmin setlevel Steve mining", "Steve /moxieadmin setlevel Steve fly 5", "Steve /moxieadmin givelevel Bob mining 1", "/mox levels");
        // The whole output is compared, so join and op print nothing; Alex is refused twice, then
        // the level is missing, fly is no skill, Bob never joined, and the console cannot use
        // /mox.
        assertEquals(List.of("[Alex] You do not have permission to do that.", "[Alex] You do not have permission to do that.",
                "[Steve] Wrong arguments: see /moxieadmin help.", "[Steve] There is no skill by that name.", "[Steve] That player must be online.",
                "[CONSOLE] Only players can use this command."), out);
    }
}
