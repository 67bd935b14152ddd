// Agility, Swimming, Horsemanship, Cooking, Smelting, Crafting, Enchanting and Fishing earn XP from their actions.
package main.java.gmail.olliehayes96.moxieskills;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class ActivitySkillsTest extends ServerTest {
    @Test
    void agilityCountsFallsThePlayerSurvives() throws Exception {
        // Only the 4-point fall pays, at 2 XP a point; the 20-point fall and the fire damage print
        // no line.
        assertEquals(List.of("[Steve] +8 Agility XP"), run("join Steve", "damage Steve fall 4", "damage Steve fall 20", "damage Steve fire 4"));
    }

    @Test
    void swimmingCountsDrowningDamageNotCancelled() throws Exception {
        // The drowning hit that reaches the plug-in already cancelled earns nothing, while the
        // same 2-point hit uncancelled gives 6, so 3 XP a point.
        assertEquals(List.of("[Steve] +6 Swimming XP"), run("join Steve", "cancel damage Steve drowning 2", "damage Steve drowning 2"));
    }

    @Test
    void horsemanshipCountsTheFallDistanceWhileRiding() throws Exception {
        // ride seats Steve on a horse with a fall distance of 2.37 before the move event, and 4.8
        // is what the plug-in makes of that distance.
        assertEquals(List.of("[Steve] +4.8 Horsemanship XP"), run("join Steve", "ride Steve 2.37"));
    }

    @Test
    void furnaceItemsTrainCookingOrSmelting() throws Exception {
        // Each cooked beef gives 5 and each iron ingot 8, times the count of 2; coal gives no
        // line.
        assertEquals(List.of("[Steve] +10 Cooking XP", "[Steve] +16 Smelting XP"),
                run("join Steve", "furnace Steve cooked_beef 2", "furnace Steve iron_ingot 2", "furnace Steve coal 1"));
    }

    @Test
    void craftingCountsTheResultTimesItsAmountByNameOrId() throws Exception {
        // Four sticks at 0.5 each make 2, and diamond is not listed, so it gives nothing.
        assertEquals(List.of("[Steve] +2 Crafting XP"), run("join Steve", "craft Steve stick 4", "craft Steve diamond 1"));
        // After this edit the value is keyed by '280' instead of STICK, and two sticks still give
        // 1 XP.
        edit("skills/Crafting.yml", "STICK: 0.5", "'280': 0.5");
        assertEquals(List.of("[Steve] +1 Crafting XP"), run("join Steve", "craft Steve stick 2"));
    }

    @Test
    void enchantingCountsTheLevelCost() throws Exception {
        // An enchantment costing 1 level gives 10 XP.
        assertEquals(List.of("[Steve] +10 Enchanting XP"), run("join Steve", "enchant Steve 1"));
    }

    @Test
    void fishingCountsListedCatches() throws Exception {
        // A caught raw fish gives 10, and a caught dirt item, not listed, gives no line.
        assertEquals(List.of("[Steve] +10 Fishing XP"), run("join Steve", "fish Steve raw_fish", "fish Steve dirt"));
    }
}
