/*
 * Starts and stops the skills plugin on a Bukkit server. On enable it deploys default files, fills
 * missing config keys, optionally starts the database and the Vault economy hook, loads skills,
 * registers listeners and commands, reads each skill's reward file into static maps, and registers
 * the players already online. Much of this state sits in public static fields, so listeners and
 * commands can read it without a plugin reference. On disable it saves each tracked player's
 * profile, empties the player map and writes the multiplier counter back to the config.
 */
package main.java.gmail.olliehayes96.moxieskills;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import main.java.gmail.olliehayes96.moxieskills.commands.MoxieSkillsAdminCommand;
import main.java.gmail.olliehayes96.moxieskills.commands.MoxieSkillsMainCommand;
import main.java.gmail.olliehayes96.moxieskills.commands.MoxieSkillsPlayerCommand;
import main.java.gmail.olliehayes96.moxieskills.database.DatabaseHandler;
import main.java.gmail.olliehayes96.moxieskills.database.SkillHandler;
import main.java.gmail.olliehayes96.moxieskills.datatypes.player.MoxiePlayer;
import main.java.gmail.olliehayes96.moxieskills.datatypes.player.MoxiePlayerHandler;
import main.java.gmail.olliehayes96.moxieskills.datatypes.skills.TSkill;
import main.java.gmail.olliehayes96.moxieskills.functions.DefaultFileHandler;
import main.java.gmail.olliehayes96.moxieskills.functions.LanguageHandler;
import main.java.gmail.olliehayes96.moxieskills.listeners.experience.ExpGainListener;
import main.java.gmail.olliehayes96.moxieskills.listeners.experience.LevelUpListener;
import main.java.gmail.olliehayes96.moxieskills.listeners.player.MobBarAPI;
import main.java.gmail.olliehayes96.moxieskills.listeners.player.MoxiePlayerJoinListener;
import main.java.gmail.olliehayes96.moxieskills.listeners.player.MoxiePlayerQuitListener;
import main.java.gmail.olliehayes96.moxieskills.listeners.skills.SkillAgilityListener;
import main.java.gmail.olliehayes96.moxieskills.listeners.skills.SkillArcheryListener;
import main.java.gmail.olliehayes96.moxieskills.listeners.skills.SkillAttackListener;
import main.java.gmail.olliehayes96.moxieskills.listeners.skills.SkillConstitutionListener;
import main.java.gmail.olliehayes96.moxieskills.listeners.skills.SkillCookingListener;
import main.java.gmail.olliehayes96.moxieskills.listeners.skills.SkillCraftingListener;
import main.java.gmail.olliehayes96.moxieskills.listeners.skills.SkillDefenceListener;
import main.java.gmail.olliehayes96.moxieskills.listeners.skills.SkillEnchantingListener;
import main.java.gmail.olliehayes96.moxieskills.listeners.skills.SkillFishingListener;
import main.java.gmail.olliehayes96.moxieskills.listeners.skills.SkillHerbloreListener;
import main.java.gmail.olliehayes96.moxieskills.listeners.skills.SkillHorsemanshipListener;
import main.java.gmail.olliehayes96.moxieskills.listeners.skills.SkillMiningListener;
import main.java.gmail.olliehayes96.moxieskills.listeners.skills.SkillSmeltingListener;
import main.java.gmail.olliehayes96.moxieskills.listeners.skills.SkillStrengthListener;
import main.java.gmail.olliehayes96.moxieskills.listeners.skills.SkillSwimmingListener;
import main.java.gmail.olliehayes96.moxieskills.listeners.skills.SkillWoodcuttingListener;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class MoxieSkills extends JavaPlugin {

    /**
     * Built with the plugin instance when the field is initialised, but started only when
     * Data.Type selects a database.
     */
    DatabaseHandler DbHandler = new DatabaseHandler(this);
    public MobBarAPI HUD = new MobBarAPI();

    /**
     * Read from Data.Type in onEnable. The value "database" or "mysql", in any letter case,
     * triggers database startup.
     */
    public static String DataType;
    public static String MysqlUser;
    public static String MysqlPass;
    public static String MysqlUrl;
    /**
     * Loaded from Defaults.Multipliers at enable and written back at disable. A missing key loads
     * as 0 through getLong's default.
     */
    public static Long MultiplierCount;

    public static String Language;
    public static HashMap<String, String> LanguageKeys = new HashMap<String, String>();

    /**
     * Stays false unless Defaults.UseEconomy is true and setupEconomy finds a Vault Economy
     * provider.
     */
    public static Boolean useEconomy = false;

    public static Economy economy;

    /**
     * Keyed by TSkill, so every listener and command shares one copy of each skill's settings.
     */
    public static HashMap<TSkill, HashMap<String, Double>> skillExpValues = new HashMap<TSkill, HashMap<String, Double>>();
    public static HashMap<TSkill, List<String>> skillTools = new HashMap<TSkill, List<String>>();

    public static HashMap<TSkill, String> skillNames = new HashMap<TSkill, String>();
    public static HashMap<TSkill, String > skillColours = new HashMap<TSkill, String>();
    public static HashMap<TSkill, Integer> skillMaxLevel = new HashMap<TSkill, Integer>();
    public static HashMap<TSkill, Double> skillMultiplier = new HashMap<TSkill, Double>();
    public static HashMap<TSkill, String> skillDescription = new HashMap<TSkill, String>();

    /**
     * Keyed by skill name, then by level, to a "Type,ID,Amount" string, and filled by loadRewards.
     * RecursiveRewards holds the entries from each file's Rewards.Recurring section.
     */
    public static HashMap<String, HashMap<Integer, String>> SingleRewards = new HashMap<String, HashMap<Integer, String>>();
    public static HashMap<String, HashMap<Integer, String>> RecursiveRewards = new HashMap<String, HashMap<Integer, String>>();

    /**
     * Steps run in a fixed order: files are deployed before the config is read, skills are loaded
     * before their listeners are registered, and players already online are added last, once
     * listeners, commands and rewards exist.
     */
    public void onEnable() {
        DefaultFileHandler.checkAndDeployConfigurations();
        // Adds the boss bar key with the value true when it is absent and saves at once, so a
        // config without the key gains it on disk.
        if (getConfig().get("Defaults.UseBossBarForExp") == null) {
            getConfig().set("Defaults.UseBossBarForExp", true);
            saveConfig();
        }
        MoxieSkills.DataType = getConfig().getString("Data.Type");
        if (MoxieSkills.DataType.equalsIgnoreCase("database") ||
                    MoxieSkills.DataType.equalsIgnoreCase("mysql")) {
            DbHandler.dbStartup();
        }
        MultiplierCount = getConfig().getLong("Defaults.Multipliers");
        LanguageHandler.loadLanguageKeys();
        // A missing UseEconomy key reads as false, so the economy lookup is skipped and useEconomy
        // stays false.
        if (getConfig().getBoolean("Defaults.UseEconomy")) {
            useEconomy = setupEconomy();
        }
        SkillHandler.load();
        ListenerRegisters();
        commandRegisters();
        loadRewards();
        // Players connected before the plugin enabled get no join event from it, so they are added
        // to the handler here.
        for (Player player : Bukkit.getOnlinePlayers()) {
            MoxiePlayerHandler.addUser(player);
        }
    }

    public void onDisable() {
        // Each profile is saved before the map is cleared, since clearing first would drop every
        // unsaved player.
        for (MoxiePlayer moxieplayer : MoxiePlayerHandler.players.values()) {
            moxieplayer.getProfile().saveProfile();
        }
        MoxiePlayerHandler.players.clear();
        // The multiplier id counter is kept, so ids stay unique across restarts.
        getConfig().set("Defaults.Multipliers", MultiplierCount);
        saveConfig();
    }

    public void commandRegisters() {
        this.getCommand("moxieskills").setExecutor(new MoxieSkillsMainCommand(this));
        this.getCommand("mox").setExecutor(new MoxieSkillsPlayerCommand());
        this.getCommand("moxieadmin").setExecutor(new MoxieSkillsAdminCommand());
    }

    public void ListenerRegisters() {
        PlayerListeners();
        SkillListeners();
    }

    public void PlayerListeners() {
        PluginManager pm = this.getServer().getPluginManager();
        pm.registerEvents(new MoxiePlayerJoinListener(), this);
        pm.registerEvents(new MoxiePlayerQuitListener(), this);
        pm.registerEvents(new ExpGainListener(this), this);
        pm.registerEvents(new LevelUpListener(this), this);
    }

    public void SkillListeners() {
        // Horsemanship is the only flag given a default here (true, saved to disk). Any other
        // missing flag reads as false and leaves that skill's listener unregistered.
        if (getConfig().get("Skills.HorsemanshipEnabled") == null) {
            getConfig().set("Skills.HorsemanshipEnabled", true);
            saveConfig();
        }
        PluginManager pm = this.getServer().getPluginManager();
        if (getConfig().getBoolean("Skills.AgilityEnabled")) {
            pm.registerEvents(new SkillAgilityListener(), this);
        }
        if (getConfig().getBoolean("Skills.ArcheryEnabled")) {
            pm.registerEvents(new SkillArcheryListener(), this);
        }
        if (getConfig().getBoolean("Skills.AttackEnabled")) {
            pm.registerEvents(new SkillAttackListener(), this);
        }
        if (getConfig().getBoolean("Skills.ConstitutionEnabled")) {
            pm.registerEvents(new SkillConstitutionListener(), this);
        }
        if (getConfig().getBoolean("Skills.CookingEnabled")) {
            pm.registerEvents(new SkillCookingListener(this), this);
        }
        if (getConfig().getBoolean("Skills.CraftingEnabled")) {
            pm.registerEvents(new SkillCraftingListener(this), this);
        }
        if (getConfig().getBoolean("Skills.DefenceEnabled")) {
            pm.registerEvents(new SkillDefenceListener(), this);
        }
        if (getConfig().getBoolean("Skills.EnchantingEnabled")) {
            pm.registerEvents(new SkillEnchantingListener(), this);
        }
        if (getConfig().getBoolean("Skills.FishingEnabled")) {
            pm.registerEvents(new SkillFishingListener(), this);
        }
        if (getConfig().getBoolean("Skills.HerbloreEnabled")) {
            pm.registerEvents(new SkillHerbloreListener(), this);
        }
        if (getConfig().getBoolean("Skills.HorsemanshipEnabled")) {
            pm.registerEvents(new SkillHorsemanshipListener(), this);
        }
        if (getConfig().getBoolean("Skills.MiningEnabled")) {
            pm.registerEvents(new SkillMiningListener(), this);
        }
        if (getConfig().getBoolean("Skills.SmeltingEnabled")) {
            pm.registerEvents(new SkillSmeltingListener(this), this);
        }
        if (getConfig().getBoolean("Skills.StrengthEnabled")) {
            pm.registerEvents(new SkillStrengthListener(), this);
        }
        if (getConfig().getBoolean("Skills.SwimmingEnabled")) {
            pm.registerEvents(new SkillSwimmingListener(), this);
        }
        if (getConfig().getBoolean("Skills.WoodcuttingEnabled")) {
            pm.registerEvents(new SkillWoodcuttingListener(), this);
        }
    }

    /**
     * For each TSkill, reads skills/<skill name>.yml from the plugin's data folder. Every child of
     * Rewards.Single and Rewards.Recurring becomes its Type, ID and Amount joined by commas, keyed
     * by the child's Level. Example: a child with Type ITEM, ID DIAMOND, Amount 3, Level 10
     * becomes 10 -> "ITEM,DIAMOND,3".
     */
    public void loadRewards() {
        for (TSkill skill : TSkill.values()) {
            HashMap<Integer, String> singleRewards = new HashMap<Integer, String>();
            File YAMLFile = new File(Bukkit.getServer().getPluginManager().getPlugin("MoxieSkills").getDataFolder(),
                    "skills/" + TSkill.getSkillName(skill) + ".yml");
            FileConfiguration fileConfiguration = YamlConfiguration.loadConfiguration(YAMLFile);
            ConfigurationSection singleSection = fileConfiguration.getConfigurationSection("Rewards.Single");
            if (singleSection != null) {
                // Children that share a Level overwrite each other, so the last one read wins. A
                // missing Level reads as 0, and a missing Type or ID is joined in as the text
                // null.
                for (String k : singleSection.getKeys(false)) {
                    String arg = fileConfiguration.getString("Rewards.Single." + k + ".Type") + "," +
                            fileConfiguration.getString("Rewards.Single." + k + ".ID") + "," +
                            fileConfiguration.getInt("Rewards.Single." + k + ".Amount");
                    singleRewards.put(fileConfiguration.getInt("Rewards.Single." + k + ".Level"), arg);
                }
            }
            HashMap<Integer, String> recurringRewards = new HashMap<Integer, String>();
            ConfigurationSection recurringSection = fileConfiguration.getConfigurationSection("Rewards.Recurring");
            if (recurringSection != null) {
                // Built exactly like the single rewards, only from the Rewards.Recurring section.
                for (String k : recurringSection.getKeys(false)) {
                    String arg = fileConfiguration.getString("Rewards.Recurring." + k + ".Type") + "," +
                            fileConfiguration.getString("Rewards.Recurring." + k + ".ID") + "," +
                            fileConfiguration.getInt("Rewards.Recurring." + k + ".Amount");
                    recurringRewards.put(fileConfiguration.getInt("Rewards.Recurring." + k + ".Level"), arg);
                }
            }
            // Both maps are stored even when empty, so a lookup by any TSkill's name finds a map
            // rather than null.
            SingleRewards.put(TSkill.getSkillName(skill), singleRewards);
            RecursiveRewards.put(TSkill.getSkillName(skill), recurringRewards);
        }
    }

    /**
     * Asks the Bukkit services manager for a Vault Economy registration. Returns whether the
     * static economy field is set after the lookup, and that result becomes useEconomy.
     */
    public boolean setupEconomy() {
        RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(net.milkbowl.vault.economy.Economy.class);
        if (economyProvider != null) {
            economy = economyProvider.getProvider();
        }
        return (economy != null);
    }

}
