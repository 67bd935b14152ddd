/*
 * Applies a level-up to a player's skill profile and announces it. The handler caps the gain at
 * the skill's configured maximum, then stores the new level and the leftover experience. After
 * that it refreshes the boss-bar HUD or skips it, messages the player, optionally broadcasts to
 * the server and launches a firework. Rewards run last, so they see the level that was just
 * stored. Rewards come from the skill's own YAML file plus the static SingleRewards and
 * RecursiveRewards maps held on MoxieSkills, both keyed by skill name.
 */
package main.java.gmail.olliehayes96.moxieskills.listeners.experience;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

import main.java.gmail.olliehayes96.moxieskills.MoxieSkills;
import main.java.gmail.olliehayes96.moxieskills.datatypes.player.MoxiePlayer;
import main.java.gmail.olliehayes96.moxieskills.datatypes.player.MoxiePlayerHandler;
import main.java.gmail.olliehayes96.moxieskills.datatypes.skills.TSkill;
import main.java.gmail.olliehayes96.moxieskills.events.experience.LevelUpEvent;
import main.java.gmail.olliehayes96.moxieskills.functions.LanguageHandler;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;

public class LevelUpListener implements Listener {
    /**
     * Plugin instance used here for the main config, the HUD and the scheduler.
     */
    private MoxieSkills plugin;

    public LevelUpListener(MoxieSkills instance) {
        plugin = instance;
    }

    /**
     * Called when experience is gained by a player and it is enough to gain a level.
     *
     * @param e - The event fired when levelling up.
     */
    @EventHandler
    public void onLevelUp(LevelUpEvent e) {
        Player player = e.getPlayer();
        TSkill skill = e.getSkill();
        MoxiePlayer moxiePlayer = MoxiePlayerHandler.getUser(player);

        // A player already at the skill's maximum returns at once, so no level, experience,
        // message, firework or reward is applied. The Integer values are compared with equals, so
        // this is a value comparison.
        if (moxiePlayer.getProfile().getSkillLvl(skill).equals(MoxieSkills.skillMaxLevel.get(skill))) {
            return;
        }

        // Clamps the gain so the level lands exactly on the maximum. For example, at level 97 with
        // 5 levels gained and a maximum of 99, 102 >= 99, so the gain becomes 2. A maximum of 0
        // skips the clamp and acts as no cap. The event itself is changed, so the later messages
        // report the clamped count.
        if (moxiePlayer.getProfile().getSkillLvl(skill) + e.getLevelsGained() >= MoxieSkills.skillMaxLevel.get(skill) && MoxieSkills.skillMaxLevel.get(skill) != 0) {
            e.setLevelsGained(MoxieSkills.skillMaxLevel.get(skill) - moxiePlayer.getProfile().getSkillLvl(skill));
        }
        // The level must be stored before the HUD, the messages and the reward read it back.
        moxiePlayer.getProfile().setSkillLvl(e.getSkill(), moxiePlayer.getProfile().getSkillLvl(e.getSkill()) + e.getLevelsGained());
        // Experience is replaced, not added to, because the event's remainder is what was left
        // after paying for every level gained. The remainder is stored as given even when the
        // clamp above reduced the levels.
        moxiePlayer.getProfile().setSkillXP(skill, e.getExpRemainder());

        // Only the boss-bar path depends on this flag; the chat message below is sent either way.
        if (plugin.getConfig().getBoolean("Defaults.UseBossBarForExp")) {
            // Constitution never drives the HUD, matching the XP-gain listener.
            if (skill != TSkill.CONSTITUTION) {
                try {
                    // The bar's fill is the current skill XP over the full cost of the next level,
                    // times 100 and truncated to an int. For example, 20 XP of a 100-XP level
                    // gives 20. The title uses '%' as the colour-code character, the same prefix
                    // the skill colour codes use.
                    plugin.HUD.setStatus(player,
                            ChatColor.translateAlternateColorCodes('%',
                                    ChatColor.BOLD + TSkill.getSkillColour(skill) + TSkill.getSkillName(skill) + " (Level: " + moxiePlayer.getProfile().getSkillLvl(skill) + ")"),
                            (int) (moxiePlayer.getProfile().getSkillXP(skill) / moxiePlayer.getProfile().xpForNextLevel(skill, 1) * 100), true);
                    Bukkit.getScheduler().runTaskLater(plugin, new Runnable() {
                        public void run() {
                        }
                    }, 120L);
                } catch (IllegalArgumentException e1) {
                    // Any reflective failure from the HUD call is printed and swallowed, so the
                    // rest of the level-up still runs.
                    e1.printStackTrace();
                } catch (SecurityException e1) {
                    e1.printStackTrace();
                } catch (InstantiationException e1) {
                    e1.printStackTrace();
                } catch (IllegalAccessException e1) {
                    e1.printStackTrace();
                } catch (InvocationTargetException e1) {
                    e1.printStackTrace();
                } catch (NoSuchMethodException e1) {
                    e1.printStackTrace();
                }
            }
        }
        // Sent to the player whether or not the HUD was used.
        player.sendMessage(LanguageHandler.formatKey(LanguageHandler.selectKey("levelgainmessage"), skill, player, e.getLevelsGained(), null, null, null, null));
        // When this flag is set, the same gain is also announced to every online player using its
        // own language key.
        if (Bukkit.getPluginManager()
                .getPlugin("MoxieSkills").getConfig().getBoolean("Defaults.BroadcastOnLevelUp")) {
            Bukkit.broadcastMessage(LanguageHandler.formatKey(LanguageHandler.selectKey("broadcastlevelgainmessage"), skill, player, e.getLevelsGained(), null, null, null, null));
        }
        // Fireworks depend on the player's personal toggle, not on a server setting.
        if (moxiePlayer.getProfile().getFireworkToggle()) {
            this.launchFirework(player, e.getSkill());
        }
        // Passes the newly stored level, so rewards are matched against the level reached rather
        // than the number of levels gained.
        reward(player, skill, moxiePlayer.getProfile().getSkillLvl(e.getSkill()));
    }

    /**
     * Spawns a firework at the player's feet carrying one large-ball burst in the skill's colour.
     * Power 0 gives the shortest flight.
     */
    public void launchFirework(Player player, TSkill skill) {
        Firework firework = (Firework) player.getWorld().spawnEntity(player.getLocation(), EntityType.FIREWORK);
        FireworkMeta fireworkMeta = firework.getFireworkMeta();

        FireworkEffect effect = FireworkEffect.builder().withColor(selectFireworkColour(skill)).with(FireworkEffect.Type.BALL_LARGE).build();

        fireworkMeta.addEffect(effect);
        fireworkMeta.setPower(0);
        firework.setFireworkMeta(fireworkMeta);
    }

    /**
     * Maps the skill's '%'-prefixed colour code to a firework Color. The match ignores case, so
     * "%A" counts as "%a". Codes with no direct Bukkit colour use a blend: darker shades are
     * blended with black and lighter shades with white.
     */
    public Color selectFireworkColour(TSkill skill) {
        String colourCode = TSkill.getSkillColour(skill);

        if (colourCode.equalsIgnoreCase("%0")) {
            return Color.BLACK;
        } else if (colourCode.equalsIgnoreCase("%1")) {
            return Color.BLUE;
        } else if (colourCode.equalsIgnoreCase("%2")) {
            return Color.GREEN.mixColors(Color.BLACK);
        } else if (colourCode.equalsIgnoreCase("%3")) {
            return Color.TEAL.mixColors(Color.BLACK);
        } else if (colourCode.equalsIgnoreCase("%4")) {
            return Color.MAROON;
        } else if (colourCode.equalsIgnoreCase("%5")) {
            return Color.PURPLE.mixColors(Color.BLACK);
        } else if (colourCode.equalsIgnoreCase("%6")) {
            return Color.ORANGE;
        } else if (colourCode.equalsIgnoreCase("%7")) {
            return Color.SILVER;
        } else if (colourCode.equalsIgnoreCase("%8")) {
            return Color.SILVER.mixColors(Color.WHITE);
        } else if (colourCode.equalsIgnoreCase("%9")) {
            return Color.TEAL;
        } else if (colourCode.equalsIgnoreCase("%a")) {
            return Color.GREEN.mixColors(Color.WHITE);
        } else if (colourCode.equalsIgnoreCase("%b")) {
            return Color.BLUE.mixColors(Color.WHITE);
        } else if (colourCode.equalsIgnoreCase("%c")) {
            return Color.RED;
        } else if (colourCode.equalsIgnoreCase("%d")) {
            return Color.FUCHSIA;
        } else if (colourCode.equalsIgnoreCase("%e")) {
            return Color.YELLOW;
        } else if (colourCode.equalsIgnoreCase("%f")) {
            return Color.WHITE;
        }
        // Any code not listed above, including an unknown one, falls back to white.
        return Color.WHITE;
    }

    /**
     * Reads skills/<SkillName>.yml from the plugin's data folder on every call. Nothing is granted
     * unless that file sets LevelUpRewards.
     */
    private static void reward(Player player, TSkill skill, Integer playerLevel) {
        File file = new File(Bukkit.getPluginManager().getPlugin("MoxieSkills").getDataFolder(), "skills/" + TSkill.getSkillName(skill) + ".yml");
        FileConfiguration config = YamlConfiguration.loadConfiguration(file);
        String name;
        if (config.getBoolean("LevelUpRewards")) {
            if (MoxieSkills.useEconomy) {
                Double money;
                Double multiplier;
                try {
                    money = config.getDouble("Rewards.Money.Initial");
                    multiplier = config.getDouble("Rewards.Money.Multiplier");
                } catch (Exception e) {
                    money = 0D;
                    multiplier = 0D;
                }
                // Either value being zero, missing or unreadable turns off the money reward.
                if (money != 0 && multiplier != 0) {
                    // The payout scales linearly with level. For example, Initial 10 and
                    // Multiplier 0.5 at level 20 give 0.5 × 20 × 10 = 100.
                    Double total = multiplier * playerLevel * money;
                    MoxieSkills.economy.depositPlayer(player.getName(), total);
                    player.sendMessage(LanguageHandler.formatKey(LanguageHandler.selectKey("moneyreward"), skill, player, playerLevel, null, total, MoxieSkills.economy.currencyNamePlural(), null));
                }
            }
            boolean check = false;
            // Single rewards fire only on an exact level match. Each entry is a "type,ID,amount"
            // string, and type and ID must both be present.
            HashMap<Integer, String> rewards = MoxieSkills.SingleRewards.get(TSkill.getSkillName(skill));
            if (rewards != null) {
                for (Integer i : rewards.keySet()) {
                    if (i.intValue() == playerLevel.intValue()) {
                        check = true;
                        name = rewards.get(i);
                        String[] parts = name.split(",");
                        String type = parts[0];
                        String ID = parts[1];
                        Integer amount;
                        try {
                            // A missing or non-numeric third part leaves the amount at 0.
                            amount = Integer.parseInt(parts[2]);
                        } catch (Exception e) {
                            amount = 0;
                        }
                        if (type.equalsIgnoreCase("item")) {
                            Material material = Material.matchMaterial(ID);
                            player.getInventory().addItem(new ItemStack(material, amount));
                            player.sendMessage(LanguageHandler.formatKey(LanguageHandler.selectKey("itemreward"), skill, player, playerLevel, null, amount.doubleValue(), null, material.name().toLowerCase().replace("_", " ")));
                        } else if (type.equalsIgnoreCase("xp")) {
                            player.giveExp(amount);
                            player.sendMessage(LanguageHandler.formatKey(LanguageHandler.selectKey("itemreward"), skill, player, playerLevel, null, amount.doubleValue(), null, "XP"));
                        } else if (type.equalsIgnoreCase("money")) {
                            // Per-level money rewards need this skill file's EconomyEnabled flag,
                            // separate from the Initial/Multiplier payout above.
                            if (config.getBoolean("EconomyEnabled")) {
                                MoxieSkills.economy.depositPlayer(player.getName(), amount);
                                player.sendMessage(LanguageHandler.formatKey(LanguageHandler.selectKey("moneyreward"), skill, player, playerLevel, null, amount.doubleValue(), MoxieSkills.economy.currencyNamePlural(), null));
                            }
                        } else if (type.equalsIgnoreCase("command")) {
                            // Every "<PLAYER>" placeholder becomes the player's name before the
                            // command runs as the console.
                            if (ID.contains("<PLAYER>")) {
                                ID = ID.replace("<PLAYER>", player.getName());
                            }
                            Bukkit.dispatchCommand(player.getServer().getConsoleSender(), ID);
                        }
                    }
                }
            }
            // Any exact-level match suppresses all recursive rewards for this level.
            if (check) {
                return;
            }
            rewards = MoxieSkills.RecursiveRewards.get(TSkill.getSkillName(skill));
            if (rewards != null) {
                for (Integer i : rewards.keySet()) {
                    // A recursive reward keyed by i fires whenever the level is a multiple of i,
                    // and a key of 1 fires on every level. For example, with keys 5 and 10, level
                    // 20 triggers both rewards while level 15 triggers only the 5 reward.
                    if (((playerLevel % i == 0) || (i == 1))) {
                        check = true;
                        name = rewards.get(i);
                        String[] parts = name.split(",");
                        String type = parts[0];
                        String ID = parts[1];
                        Integer amount;
                        try {
                            // Parsed the same way as single rewards: "type,ID,amount", with 0 when
                            // the amount is missing or not a number.
                            amount = Integer.parseInt(parts[2]);
                        } catch (Exception e) {
                            amount = 0;
                        }
                        if (type.equalsIgnoreCase("item")) {
                            Material material = Material.matchMaterial(ID);
                            player.getInventory().addItem(new ItemStack(material, amount));
                            player.sendMessage(LanguageHandler.formatKey(LanguageHandler.selectKey("itemreward"), skill, player, playerLevel, null, amount.doubleValue(), null, material.name().toLowerCase().replace("_", " ")));
                        } else if (type.equalsIgnoreCase("xp")) {
                            player.giveExp(amount);
                            player.sendMessage(LanguageHandler.formatKey(LanguageHandler.selectKey("itemreward"), skill, player, playerLevel, null, amount.doubleValue(), null, "XP"));
                        } else if (type.equalsIgnoreCase("money")) {
                            if (config.getBoolean("EconomyEnabled")) {
                                MoxieSkills.economy.depositPlayer(player.getName(), amount);
                                player.sendMessage(LanguageHandler.formatKey(LanguageHandler.selectKey("moneyreward"), skill, player, playerLevel, null, amount.doubleValue(), MoxieSkills.economy.currencyNamePlural(), null));
                            }
                        } else if (type.equalsIgnoreCase("command")) {
                            if (ID.contains("<PLAYER>")) {
                                ID = ID.replace("<PLAYER>", player.getName());
                            }
                            Bukkit.dispatchCommand(player.getServer().getConsoleSender(), ID);
                        }
                    }
                }
            }
        }
    }
}
