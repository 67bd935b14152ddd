// Attack, Strength, Archery, Defence and Constitution earn XP from hits and healing.
package main.java.gmail.olliehayes96.moxieskills;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CombatSkillsTest extends ServerTest {
    @BeforeEach
    void withoutConstitutionsShare() throws Exception {
        // Turns off the Constitution line that each combat hit adds by default, so each test here
        // expects only its own skill's lines.
        edit("config.yml", "UseConstitutionAsSecondarySkill: true", "UseConstitutionAsSecondarySkill: false");
    }

    @Test
    void attackNeedsASwordAndStrengthDoesNot() throws Exception {
        // Each 3-damage hit gives 6 XP; holding the sword adds Attack, printed before Strength,
        // while without it only Strength counts.
        assertEquals(List.of("[Steve] +6 Strength XP", "[Steve] +6 Attack XP", "[Steve] +6 Strength XP"),
                run("join Steve", "hit Steve 3", "hold Steve diamond_sword", "hit Steve 3"));
    }

    @Test
    void archeryCountsArrowsThePlayerShot() throws Exception {
        // An arrow shot by Steve for 4 damage gives 8 Archery XP.
        assertEquals(List.of("[Steve] +8 Archery XP"), run("join Steve", "shoot Steve 4"));
    }

    @Test
    void defenceCountsHitsThePlayerSurvives() throws Exception {
        // The 5-point hit gives 10 XP, and the 25-point hit gives no line.
        assertEquals(List.of("[Steve] +10 Defence XP"), run("join Steve", "hitby Steve 5", "hitby Steve 25"));
    }

    @Test
    void constitutionCountsHealthRegained() throws Exception {
        // Regaining 3 health gives 3 XP, one per point.
        assertEquals(List.of("[Steve] +3 Constitution XP"), run("join Steve", "regain Steve 3"));
    }
}
