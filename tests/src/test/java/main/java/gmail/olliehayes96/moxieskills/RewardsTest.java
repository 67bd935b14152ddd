// Level-up rewards: single rewards at their level win over recurring ones; money reaches the economy.
package main.java.gmail.olliehayes96.moxieskills;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class RewardsTest extends ServerTest {
    @Test
    void levelUpsGiveSingleAndRecurringRewards() throws Exception {
        edit("config.yml", "UseEconomy: false", "UseEconomy: true");
        // The economy is switched on both in config.yml and in the Mining skill's own settings.
        edit("skills/Mining.yml", "LevelUpRewards: false\nEconomyEnabled: false", "LevelUpRewards: true\nEconomyEnabled: true");
        edit("skills/Mining.yml", "Money: {Initial: 0, Multiplier: 0}", "Money: {Initial: 10, Multiplier: 1}");
        edit("skills/Mining.yml", "Single: {}", "Single: {a: {Level: 2, Type: ITEM, ID: DIAMOND, Amount: 3}}");
        edit("skills/Mining.yml", "Recurring: {}", "Recurring: {b: {Level: 1, Type: COMMAND, ID: 'say hi <PLAYER>'}, c: {Level: 3, Type: XP, ID: x, Amount: 7}}");
        // Diamond ore pays 25: the first break reaches level 2 with 5 left over, and the third
        // brings that to 55, past 40, so there are two level-ups in all.
        List<String> out = run("join Steve", "hold Steve diamond_pickaxe", "break Steve diamond_ore", "break Steve diamond_ore", "break Steve diamond_ore",
                "balance Steve", "inv Steve");
        // Level 2 gives the single item reward and level 3 the recurring XP reward, and the two
        // level-ups take the balance from 0 to 50.0.
        assertHas(out, "[Steve] You received 3 diamond for reaching level 2 in Mining.", "[Steve] You received 7 XP for reaching level 3 in Mining.",
                "[server] Steve has 50.0 coins", "[server] Steve has 3 DIAMOND, 7 XP");
        // The command reward runs exactly once across both level-ups, with <PLAYER> replaced by
        // Steve.
        assertEquals(1, out.stream().filter(line -> line.equals("[server] ran: say hi Steve")).count());
    }
}
