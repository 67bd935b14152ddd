package main.java.gmail.olliehayes96.moxieskills.datatypes.player;

import java.io.File;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import main.java.gmail.olliehayes96.moxieskills.MoxieSkills;
import main.java.gmail.olliehayes96.moxieskills.database.DatabaseHandler;
import main.java.gmail.olliehayes96.moxieskills.database.PlayerDatabaseHandler;
import main.java.gmail.olliehayes96.moxieskills.database.PlayerFileHandler;
import main.java.gmail.olliehayes96.moxieskills.datatypes.skills.Multiplier;
import main.java.gmail.olliehayes96.moxieskills.datatypes.skills.TSkill;

import org.bukkit.Bukkit;

/**
 * This class is for storeing player data.
 * <p>
 * For API purposes it returns all the values
 * for a player with no required upkeep.
 * <p>
 * This class should only ever be made once per player!
 * There for there should be a check before the object is created.
 */
@SuppressWarnings("deprecation")
public class Profile
{
    private String                     pname;
    private Map<TSkill, Integer>       levels       = new HashMap<TSkill, Integer>();
    private Map<TSkill, Double>        xp           = new HashMap<TSkill, Double>();
    private Map<Integer, Multiplier>   multipliers  = new HashMap<Integer, Multiplier>();
    private Boolean                    HiscoreToggle;
    private Boolean                    FireworkToggle;
    private Boolean                    ExpMessageToggle;
    private Long                       playingTime;
    private Long                       lastLogin;
    private Integer                    killCount;
    private Integer                    deathCount;

    public Profile(String playerName)
    {
        this.pname = playerName;
        this.HiscoreToggle = true;
        this.FireworkToggle = true;
        this.ExpMessageToggle = true;
        this.playingTime = 0L;
        this.lastLogin = 0L;
        this.killCount = 0;
        this.deathCount = 0;
        if (DatabaseHandler.isConMySQL())
        {
            // Escape the name before it is placed inside the SQL string literal
            String safeName = this.pname.replace("\\", "\\\\").replace("'", "''");
            try
            {
                // INSERT IGNORE leaves an existing row untouched, so this only seeds a first-time
                // player with all three toggles on and times and PvP counts at zero. The values
                // are positional, so they must follow the table's column order. A failure here is
                // swallowed and loading still runs.
                DatabaseHandler.ExecuteStatement("INSERT IGNORE INTO Moxie_UserInfo VALUES ('" + safeName + "', 1, 1, 1, 0, 0, 0, 0)");
            }
            catch (SQLException e)
            {
            }
            try
            {
                // Sixteen level/experience pairs of 1 and 0.0, matching the sixteen TSkill
                // constants other than ALL. The values are positional like the insert above.
                DatabaseHandler.ExecuteStatement("INSERT IGNORE INTO MoxieSkills_Player_Levels VALUES ('" + safeName + "', 1, 0.0, 1, 0.0, 1, 0.0, 1, 0.0, 1, 0.0, 1, 0.0, 1, 0.0, 1, 0.0, 1, 0.0, 1, 0.0, 1, 0.0, 1, 0.0, 1, 0.0, 1, 0.0, 1, 0.0, 1, 0.0)");
            }
            catch (SQLException e)
            {
            }
        }
        // Must run after the inserts so that a new player's rows exist when they are read back.
        loadProfile();
    }

    /**
     * @return The name of the player.
     */
    public String getName()
    {
        return pname;
    }

    /**
     * Get the amount of experience that
     * a player has in a given skill type.
     *
     * @param skill corresponds to a TSkill
     * @return amount of experience a player
     * has in a given skill.
     */
    public Double getSkillXP(TSkill skill)
    {
        // Null when the skill has no entry.
        return xp.get(skill);
    }

    /**
     * Add experience points for a
     * given skill to the player data
     * object.
     *
     * @param skill The skill to add experience in.
     * @param xp    The amount of experience to add.
     */
    public void addSkillXP(TSkill skill, Double xp)
    {
        // The skill must already have an entry, because adding to a missing one unboxes null and
        // throws NullPointerException.
        this.xp.put(skill, getSkillXP(skill) + xp);
    }

    /**
     * Sets the amount of experience that
     * a player has in a given skill in
     * the player data object.
     *
     * @param skill The skill to set the experience in.
     * @param xp    The amount of experience for the given skill.
     */
    public void setSkillXP(TSkill skill, Double xp)
    {
        this.xp.put(skill, xp);
    }

    /**
     * @param skill corresponds to a TSkill
     * @return The level of the given TSkill.
     */
    public Integer getSkillLvl(TSkill skill)
    {
        return levels.get(skill);
    }

    /**
     * Sets the level of a given skill type.
     *
     * @param skill The skill to set the level for.
     * @param lvl   The level to set for the given skill.
     */
    public void setSkillLvl(TSkill skill, Integer lvl)
    {
        levels.put(skill, lvl);
    }

    /**
     * @return The skill levels of a the player.
     */
    public Map<TSkill, Integer> getSkillLvls()
    {
        // Returns the live map, so changes to it change this profile.
        return levels;
    }

    /**
     * Replaces all skill levels of the player.
     *
     * @param skill         Not used.
     * @param levels        The skill levels to set.
     */
    public void setSkillLvls(TSkill skill, Map<TSkill, Integer> levels)
    {
        // The skill argument is ignored, and the given map is kept by reference, not copied.
        this.levels = levels;
    }

    /**
     * @param skill     A Tskill to check for.
     * @param givenLevel Number of levels to check for.
     * @return The amount of XP needed to reach a given number of levels in a
     *         given skill.
     */
    public double xpForNextLevel(TSkill skill, Integer givenLevel)
    {
        // Squares and halves in integer arithmetic before the multiplier, so odd squares round
        // down. Level 3 plus givenLevel 2 gives 25 / 2 = 12, and a multiplier of 1.5 makes that
        // 18.0. The skill needs a level entry.
        return Math.abs((levels.get(skill) + givenLevel) * (levels.get(skill) + givenLevel) / 2 * TSkill.getSkillMultiplier(skill));
    }

    /**
     * Get the amount of experience needed to obtain a level which skill type.
     *
     * @param skill       Skill to check with.
     * @param givenLevel Level to check.
     * @return The amount of XP needed to obtain a particular level in certain skill.
     */
    public double xpForLevel(TSkill skill, Integer givenLevel)
    {
        // Same integer rounding as above: level 5 gives 25 / 2 = 12 before the multiplier.
        return Math.abs((givenLevel * givenLevel) / 2) * TSkill.getSkillMultiplier(skill);
    }

    /**
     * Gets the experience from the next level of a skill type.
     *
     * @param skill       Skill type to check.
     * @param givenLevel Current level to check for.
     * @return The amount of XP from a given level to the next level for a specific skill.
     */
    public double xpToNextLevel(TSkill skill, Integer givenLevel)
    {
        // Threshold for the current level plus givenLevel plus one, minus current experience.
        // Level 3, givenLevel 0, multiplier 1.0 and 5.5 experience: 16 / 2 = 8, and 8 - 5.5 = 2.5.
        // Math.abs reports a surplus as a positive value too.
        return Math.abs(((levels.get(skill) + givenLevel + 1) * (levels.get(skill) + givenLevel + 1) / 2 * TSkill.getSkillMultiplier(skill)) - xp.get(skill));
    }

    public Map<Integer, Multiplier> getMultipliers()
    {
        return multipliers;
    }

    public void addMultiplier(TSkill skill, Long expirydate, Long duration, Double quantifier, String receiver)
    {
        // The id is the plugin-wide counter plus one, and the next line advances the counter so
        // the two agree.
        Multiplier multiplier = new Multiplier(skill, expirydate, duration, quantifier, "player:" + receiver, MoxieSkills.MultiplierCount + 1L);
        MoxieSkills.MultiplierCount = MoxieSkills.MultiplierCount + 1L;
        // Keyed by the current map size, so with keys 0 to n-1 the new entry gets n.
        multipliers.put(multipliers.size(), multiplier);
    }

    /**
     * Get whether a player has their hiscore toggle on.
     *
     * @return A boolean value if the players hiscore toggle is on.
     */
    public boolean getHiScoreToggle()
    {
        // Unboxing a null toggle, as left by a loader without that key, throws
        // NullPointerException.
        return HiscoreToggle;
    }

    /**
     * Set the Hiscore toggle value.
     *
     * @param flag Boolean to set the value.
     */
    public void setHiScoreToggle(Boolean flag)
    {
        this.HiscoreToggle = flag;
    }

    /**
     * Gets whether firework toggle is on or off.
     *
     * @return A boolean value if the players firework toggle is on.
     */
    public boolean getFireworkToggle()
    {
        return FireworkToggle;
    }

    /**
     * Set the firework toggle value.
     *
     * @param flag Boolean for whether firework toggle should be on.
     */
    public void setFireworkToggle(Boolean flag)
    {
        this.FireworkToggle = flag;
    }

    /**
     * Gets whether experience message toggle is on or off.
     *
     * @return A boolean value if the players experience gained message is on.
     */
    public boolean getExpMessageToggle()
    {
        return ExpMessageToggle;
    }

    /**
     * Set the experience message.
     *
     * @param flag Boolean to set the value.
     */
    public void setExpMessageToggle(Boolean flag)
    {
        this.ExpMessageToggle = flag;
    }

    /**
     * @return The MoxiePlayer object that correlates to the Profile.
     */
    public MoxiePlayer getMoxiePlayer()
    {
        // Null when no MoxiePlayer is registered under this name.
        return MoxiePlayerHandler.players.get(pname);
    }

    /**
     * Loads the player data from the
     * database/file into this profile.
     */
    private void loadProfile()
    {
        // Each field is replaced by the loader's result, so a key the loader omits leaves that
        // field null. On SQLException, the fields not yet reached keep the constructor defaults.
        if (DatabaseHandler.isConMySQL())
        {
            try
            {
                PlayerDatabaseHandler PlayerRecord = new PlayerDatabaseHandler(this.pname);
                this.levels = PlayerRecord.getPlayerLevels();
                this.xp = PlayerRecord.getPlayerExp();
                this.multipliers = PlayerRecord.getPlayerMultipliers();
                HashMap<String, Boolean> playerToggles = PlayerRecord.getPlayerToggles();
                this.HiscoreToggle = playerToggles.get("HiScoreToggle");
                this.ExpMessageToggle = playerToggles.get("ExpMessageToggle");
                this.FireworkToggle = playerToggles.get("FireworkToggle");

                HashMap<String, Long> playerTimes = PlayerRecord.getPlayerTimes();
                this.playingTime = playerTimes.get("PlayingTime");
                this.lastLogin = playerTimes.get("LastLogin");

                HashMap<String, Integer> playerPVPDetails = PlayerRecord.getPlayerPVPDetails();
                this.killCount = playerPVPDetails.get("KillCount");
                this.deathCount = playerPVPDetails.get("DeathCount");
            }
            catch (SQLException e)
            {
                e.printStackTrace();
            }
        }
        else
        {
            // Reads <data folder>/Data/<player name>.yml, the same file that saveProfile writes.
            PlayerFileHandler PlayerFile = new PlayerFileHandler(this.pname, new File(Bukkit.getPluginManager().getPlugin("MoxieSkills").getDataFolder().getAbsolutePath() + File.separator + "Data" + File.separator + this.pname + ".yml"));
            this.levels = PlayerFile.getPlayerLevels();
            this.xp = PlayerFile.getPlayerExp();
            this.multipliers = PlayerFile.getMultipliers();
            HashMap<String, Boolean> playerToggles = PlayerFile.getPlayerToggles();
            this.HiscoreToggle = playerToggles.get("HiScoreToggle");
            this.ExpMessageToggle = playerToggles.get("ExpMessageToggle");
            this.FireworkToggle = playerToggles.get("FireworkToggle");

            HashMap<String, Long> playerTimes = PlayerFile.getPlayerTimes();
            this.playingTime = playerTimes.get("PlayingTime");
            this.lastLogin = playerTimes.get("LastLogin");

            HashMap<String, Integer> playerPVPDetails = PlayerFile.getPlayerPVPDetails();
            this.killCount = playerPVPDetails.get("KillCount");
            this.deathCount = playerPVPDetails.get("DeathCount");

        }
    }

    /**
     * Save the data in a player profile.
     */
    public void saveProfile()
    {
        // Uses the same backend test as loadProfile, so data goes back where it was read from.
        if (DatabaseHandler.isConMySQL())
        {
            PlayerDatabaseHandler PlayerRecord = new PlayerDatabaseHandler(this.pname);
            PlayerRecord.setPlayerLevels(this.levels);
            PlayerRecord.setPlayerExp(this.xp);
            PlayerRecord.setPlayerMultipliers(multipliers);
            PlayerRecord.setPlayerToggles(this.HiscoreToggle, this.FireworkToggle, this.ExpMessageToggle);
            PlayerRecord.setPlayerTimes(this.playingTime, this.lastLogin);
            PlayerRecord.setPlayerPVPDetails(this.killCount, this.deathCount);
        }
        else
        {
            PlayerFileHandler PlayerFile = new PlayerFileHandler(this.pname, new File(Bukkit.getPluginManager().getPlugin("MoxieSkills").getDataFolder() + File.separator + "Data" + File.separator + this.pname + ".yml"));
            PlayerFile.setPlayerLevels(this.levels);
            PlayerFile.setPlayerExp(this.xp);
            PlayerFile.setPlayerMultipliers(this.multipliers);
            PlayerFile.setPlayerToggles(this.HiscoreToggle, this.FireworkToggle, this.ExpMessageToggle);
            PlayerFile.setPlayerTimes(this.playingTime, this.lastLogin);
            PlayerFile.setPlayerPVPDetails(this.killCount, this.deathCount);
        }
    }
}
