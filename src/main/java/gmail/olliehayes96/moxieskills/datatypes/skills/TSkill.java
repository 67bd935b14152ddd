package main.java.gmail.olliehayes96.moxieskills.datatypes.skills;

import java.util.HashMap;
import java.util.List;

import main.java.gmail.olliehayes96.moxieskills.MoxieSkills;

/**
 * This class is for Skill Specific functions.
 * <p/>
 * It returns skill specific strings/data, in ENUM format,
 * when given the correct request.
 * <p/>
 * For API purposes it returns the information while requiring
 * nothing of the endusers program(s).
 */
public enum TSkill
{
    /**
     * ALL is a constant like the others, so maps keyed by TSkill and the switches here must handle
     * it. isCombatSkill treats it as non-combat.
     */
    ATTACK, STRENGTH, DEFENCE, ARCHERY, CONSTITUTION, CRAFTING, SMELTING, MINING, WOODCUTTING, FISHING, ENCHANTING, AGILITY, SWIMMING, COOKING, HERBLORE, HORSEMANSHIP, ALL;


    /**
     * @return The IDs for tools/items to use for a given skill
     */
    public static List<String> getSkillToolIDs(TSkill skill)
    {
        // Null when no tool list is configured for the skill.
        return MoxieSkills.skillTools.get(skill);
    }

    /**
     * @return The HashMap of exp values for items/tasks to use for a given skill
     */
    public static HashMap<String, Double> getSkillExpValues(TSkill skill)
    {
        return MoxieSkills.skillExpValues.get(skill);
    }

    /**
     * Get the multiplier
     *
     * @return Get the multiplier
     */
    public static double getSkillMultiplier(TSkill skill)
    {
        // Unboxes the configured value, so a skill with no multiplier entry throws
        // NullPointerException. Every experience formula in Profile depends on this.
        return MoxieSkills.skillMultiplier.get(skill).doubleValue();
    }

    /**
     * This is the description that a
     * given skill has. The description
     * is a small paragraph describing
     * the given skill.
     *
     * @param skill The skill which the desc will be returned.
     * @return Description of the skill.
     */
    public static String getSkillDescription(TSkill skill)
    {
        return MoxieSkills.skillDescription.get(skill);
    }

    /**
     * This is the colour that represents
     * a given skill.
     *
     * @param skill The skill which the colour will be returned.
     * @return Colour of the ENUM skill.
     */
    public static String getSkillColour(TSkill skill)
    {
        // String concatenation turns a missing colour into "%null" rather than null.
        return "%" + MoxieSkills.skillColours.get(skill);
    }

    /**
     * Gets the enum skill corresponding to the given string.
     *
     * @param skill The name of the skill.
     * @return The enum corresponding to the given skill, or null if none matches.
     */
    public static TSkill getSkill(String skill)
    {
        // Matching ignores case. An unknown name returns null, and a null name throws
        // NullPointerException.
        if (skill.equalsIgnoreCase("attack"))
            return TSkill.ATTACK;
        else if (skill.equalsIgnoreCase("strength"))
            return TSkill.STRENGTH;
        else if (skill.equalsIgnoreCase("defence"))
            return TSkill.DEFENCE;
        else if (skill.equalsIgnoreCase("archery"))
            return TSkill.ARCHERY;
        else if (skill.equalsIgnoreCase("constitution"))
            return TSkill.CONSTITUTION;
        else if (skill.equalsIgnoreCase("crafting"))
            return TSkill.CRAFTING;
        else if (skill.equalsIgnoreCase("smelting"))
            return TSkill.SMELTING;
        else if (skill.equalsIgnoreCase("mining"))
            return TSkill.MINING;
        else if (skill.equalsIgnoreCase("woodcutting"))
            return TSkill.WOODCUTTING;
        else if (skill.equalsIgnoreCase("fishing"))
            return TSkill.FISHING;
        else if (skill.equalsIgnoreCase("enchanting"))
            return TSkill.ENCHANTING;
        else if (skill.equalsIgnoreCase("agility"))
            return TSkill.AGILITY;
        else if (skill.equalsIgnoreCase("swimming"))
            return TSkill.SWIMMING;
        else if (skill.equalsIgnoreCase("cooking"))
            return TSkill.COOKING;
        else if (skill.equalsIgnoreCase("herblore"))
            return TSkill.HERBLORE;
        else if (skill.equalsIgnoreCase("horsemanship"))
            return TSkill.HORSEMANSHIP;
        else if (skill.equalsIgnoreCase("all"))
            return TSkill.ALL;
        return null;
    }

    /**
     * Get the name of the corresponding skill
     * in string format (capitalised)
     *
     * @param skill The skill to return in string format.
     * @return The skill as a string.
     */
    public static String getSkillName(TSkill skill)
    {
        // A null skill throws NullPointerException at the switch.
        switch (skill)
        {
            case ATTACK:
                return "Attack";
            case STRENGTH:
                return "Strength";
            case DEFENCE:
                return "Defence";
            case ARCHERY:
                return "Archery";
            case CONSTITUTION:
                return "Constitution";
            case CRAFTING:
                return "Crafting";
            case SMELTING:
                return "Smelting";
            case MINING:
                return "Mining";
            case WOODCUTTING:
                return "Woodcutting";
            case FISHING:
                return "Fishing";
            case ENCHANTING:
                return "Enchanting";
            case AGILITY:
                return "Agility";
            case SWIMMING:
                return "Swimming";
            case COOKING:
                return "Cooking";
            case HERBLORE:
                return "Herblore";
            case ALL:
                return "All";
            case HORSEMANSHIP:
                return "Horsemanship";
        }
        // Reached only by a constant without a case; Java still requires a return after an enum
        // switch with no default.
        return null;
    }

    /**
     * @param skill skill to check for
     * @return Whether a skill is considered a combat skill.
     */
    public static Boolean isCombatSkill(TSkill skill)
    {
        // Only these five count as combat skills; ALL and every other skill fall to false.
        switch (skill)
        {
            case ATTACK: return true;
            case STRENGTH: return true;
            case DEFENCE: return true;
            case ARCHERY: return true;
            case CONSTITUTION: return true;
            default: return false;
        }
    }
}
