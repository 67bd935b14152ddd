// Stand-in Minecraft server: loads the plug-in jar and turns each line typed on the console into a player action (verbs in README.md).
package stubserver;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Horse;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.enchantment.EnchantItemEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.inventory.FurnaceExtractEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Unlike a real server, this one has no world, network or tick loop: each console line builds its
 * event at once and hands it straight to the plug-in manager.
 */
public class ConsoleServer extends Server {
    private final MemoryEconomy economy = new MemoryEconomy();
    /** Set while a `cancel` line runs: its event reaches the plug-in already cancelled, as a protection plug-in leaves it. */
    private boolean cancelling;

    public ConsoleServer(File root, PrintStream out) {
        super(root, out);
        getServicesManager().register(Economy.class, economy);
    }

    /** Runs the plug-in jar named first (target/MoxieSkills.jar when none) until `stop` or the end of input. */
    public static void main(String[] args) throws Exception {
        ConsoleServer server = new ConsoleServer(new File("."), System.out);
        server.loadPlugin(new File(args.length > 0 ? args[0] : "target/MoxieSkills.jar"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
            server.execute(line);
        }
        server.stop();
    }

    public void stop() {
        // This only disables plug-ins; a real server also saves its worlds.
        getPluginManager().disablePlugins();
    }

    /** Runs one console line. */
    public void execute(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            if (words[0].startsWith("/")) {
                dispatchCommand(getConsoleSender(), line.trim().substring(1));
            } else if (words[0].equals("join")) {
                // The player comes from a bare name, with no login, UUID or world, unlike a real
                // join.
                Player player = new Player(words[1]);
                players.put(words[1].toLowerCase(), player);
                call(new PlayerJoinEvent(player));
            } else if (words[0].equals("cancel")) {
                cancelling = true;
                execute(line.trim().substring("cancel".length()));
            } else if (words[0].equals("op")) {
                ops.add(words[1].toLowerCase());
            } else if (words.length > 1 && words[1].startsWith("/")) {
                dispatchCommand(online(words[0]), line.substring(line.indexOf('/') + 1));
            } else if (!words[0].isEmpty()) {
                act(words, online(words[1]));
            }
        } catch (RuntimeException e) {
            print("server", "cannot run '" + line.trim() + "': " + e.getMessage());
        } finally {
            cancelling = false;
        }
    }

    private void act(String[] words, Player player) {
        switch (words[0]) {
            case "quit" -> {
                call(new PlayerQuitEvent(player));
                players.remove(player.getName().toLowerCase());
            }
            case "deny" -> player.setPermission(words[2], false);
            case "hold" -> player.setItemInHand(new ItemStack(material(words[2]), 1));
            case "break" -> call(new BlockBreakEvent(block(words[2]), player));
            case "place" -> call(new BlockPlaceEvent(block(words[2]), player));
            case "ride" -> {
                new Horse().addPassenger(player);
                player.setFallDistance(Float.parseFloat(words[2]));
                call(new PlayerMoveEvent(player));
            }
            case "damage" -> call(new EntityDamageEvent(player, DamageCause.valueOf(words[2].toUpperCase()), Double.parseDouble(words[3])));
            case "hit" -> call(new EntityDamageByEntityEvent(player, new LivingEntity(), DamageCause.ENTITY_ATTACK, Double.parseDouble(words[2])));
            case "hitby" -> call(new EntityDamageByEntityEvent(new LivingEntity(), player, DamageCause.ENTITY_ATTACK, Double.parseDouble(words[2])));
            case "shoot" -> call(new EntityDamageByEntityEvent(new Arrow(player), new LivingEntity(), DamageCause.PROJECTILE, Double.parseDouble(words[2])));
            case "regain" -> call(new EntityRegainHealthEvent(player, Double.parseDouble(words[2])));
            case "furnace" -> call(new FurnaceExtractEvent(player, material(words[2]), Integer.parseInt(words[3])));
            case "craft" -> {
                ItemStack result = new ItemStack(material(words[2]), Integer.parseInt(words[3]));
                call(new CraftItemEvent(player, () -> result));
            }
            case "enchant" -> call(new EnchantItemEvent(player, Integer.parseInt(words[2])));
            case "fish" -> call(new PlayerFishEvent(player, new Item(new ItemStack(material(words[2]), 1)), PlayerFishEvent.State.CAUGHT_FISH));
            case "balance" -> print("server", player.getName() + " has " + economy.getBalance(player.getName()) + " " + economy.currencyNamePlural());
            case "inv" -> {
                StringBuilder text = new StringBuilder(player.getName() + " has");
                for (ItemStack stack : player.getInventory().getContents()) {
                    text.append(' ').append(stack.getAmount()).append(' ').append(stack.getType()).append(',');
                }
                print("server", text + " " + player.getTotalExperience() + " XP");
            }
            default -> throw new IllegalArgumentException("no such verb");
        }
    }

    private void call(Event event) {
        // This runs before any handler, so even the LOWEST handler sees the event cancelled, which
        // a real server never does on its own.
        if (cancelling && event instanceof Cancellable cancellable) {
            cancellable.setCancelled(true);
        }
        getPluginManager().callEvent(event);
    }

    private Player online(String name) {
        Player player = getPlayer(name);
        if (player == null) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return player;
    }

    private static Material material(String name) {
        Material material = Material.matchMaterial(name);
        if (material == null) {
            throw new IllegalArgumentException("no material " + name);
        }
        return material;
    }

    /** A material with an optional data value after a colon, as in crops:7. */
    private static Block block(String spec) {
        String[] parts = spec.split(":");
        return new Block(material(parts[0]), parts.length > 1 ? Byte.parseByte(parts[1]) : 0);
    }
}
