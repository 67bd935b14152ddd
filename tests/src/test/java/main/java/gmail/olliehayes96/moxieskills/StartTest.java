// Build and start: enabling deploys the default files, and a player's data is saved at quit and read back.
package main.java.gmail.olliehayes96.moxieskills;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class StartTest extends ServerTest {
    @Test
    void startDeploysDefaultsAndKeepsPlayerData() throws Exception {
        // A new player starts each skill at level 1 with 0.0 of 20.0 XP.
        assertHas(run("join Steve", "Steve /mox levels 1", "quit Steve"),
                "[Steve] ----- MoxieSkills: Levels 1 -----", "[Steve] Attack 1 Level(s) -> XP: 0.0/20.0 - [||||||||||||||||||||||||||||||||||||||||]");
        // Data/Steve.yml exists only after the quit has saved Steve.
        for (String file : new String[]{"config.yml", "lang/en.yml", "skills/Mining.yml", "skills/Horsemanship.yml", "Data/Steve.yml"}) {
            assertTrue(Files.exists(root.resolve("plugins/MoxieSkills/" + file)), file);
        }
        edit("Data/Steve.yml", "Mining: 1\n", "Mining: 7\n");
        // Mining is eighth in the list, so it is on page 2, and the level 7 written by the edit
        // was read at join.
        assertHas(run("join Steve", "Steve /mox levels 2"), "[Steve] Mining 7 Level(s) -> XP: 0.0/320.0 - [||||||||||||||||||||||||||||||||||||||||]");
    }
}
