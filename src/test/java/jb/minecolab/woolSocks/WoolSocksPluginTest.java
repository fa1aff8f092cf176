package jb.minecolab.woolSocks;

import static org.bukkit.Bukkit.*;
import static org.bukkit.GameEvent.*;
import static org.bukkit.Material.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.block.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.inventory.meta.*;
import org.bukkit.plugin.java.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class WoolSocksPluginTest {
    final World world = new World();
    final Player player = new Player();
    @TempDir File plugins;
    JavaPlugin plugin;

    void enable() {
        plugin = getPluginManager().loadPlugin(getClass().getClassLoader(), plugins);
        getPluginManager().enablePlugin(plugin);
        player.location = new Location(world, 0.5, 64, 0);
        // In these stubs the boots are the recipe's result ItemStack itself, so socks() reads and
        // edits that same meta.
        player.setBoots(recipe().getResult());
    }

    void edit(String from, String to) throws IOException {
        Path config = Path.of(plugins + "/WoolSocks/config.yml");
        // Replaces every occurrence; text that is not present leaves the file unchanged without
        // any error.
        Files.writeString(config, Files.readString(config).replace(from, to));
    }

    @AfterEach void disable() { getPluginManager().disablePlugin(plugin); }

    ShapedRecipe recipe() { return getRecipe(new NamespacedKey(plugin, "wool_socks")); }

    LeatherArmorMeta socks() { return (LeatherArmorMeta) player.getBoots().getItemMeta(); }

    void move(double x, boolean onGround) {
        Location from = player.location;
        player.location = new Location(world, x, 64, 0);
        player.onGround = onGround;
        // Both locations are at y 64, so x alone decides whether a move enters a new block: 0.5 to
        // 0.9 stays in block 0, while 0.9 to 1.5 enters block 1.
        getPluginManager().callEvent(new PlayerMoveEvent(player, from, player.location));
    }

    boolean heard(GameEvent gameEvent, Entity entity) {
        var event = new BlockReceiveGameEvent(gameEvent, world.getBlockAt(0, 0, 0), entity);
        getPluginManager().callEvent(event);
        return !event.isCancelled();
    }

    @Test
    void enableAndDisable() {
        var out = System.out;
        var printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        enable();
        System.setOut(out);
        assertTrue(printed.toString().contains("Version 1.0.0 enabled!"));
        getPluginManager().disablePlugin(plugin);
        assertNull(recipe());
    }

    @Test
    void recipeGivesConfiguredSocks() {
        enable();
        assertArrayEquals(new String[] {"X X", "X X"}, recipe().getShape());
        assertEquals(Map.of('X', WHITE_WOOL), recipe().getIngredientMap());
        assertEquals(List.of(Color.WHITE, "§fWool Socks", List.of("§7Sculk sensors miss you.")),
                List.of(socks().getColor(), socks().getDisplayName(), socks().getLore()));
        assertTrue(socks().getPersistentDataContainer().isEmpty());
    }

    @Test
    void sculkSensorsHearAllButWearers() {
        enable();
        LivingEntity mob = new LivingEntity();
        mob.setBoots(player.getBoots());
        assertTrue(heard(STEP, player));
        world.getBlockAt(0, 0, 0).setType(SCULK_SENSOR);
        assertFalse(heard(STEP, player));
        assertFalse(heard(HIT_GROUND, mob));
        assertTrue(heard(SPLASH, player));
        assertTrue(heard(STEP, new Entity()));
        // A changed colour alone, or a changed display name alone, makes the boots ordinary, so
        // the wearer is heard again.
        socks().setColor(new Color(0));
        assertTrue(heard(STEP, player));
        socks().setColor(Color.WHITE);
        socks().setDisplayName("x");
        assertTrue(heard(STEP, player));
    }

    @Test
    void groundedStepsWearWarnOnceAndBreak() throws Exception {
        enable();
        edit("use-custom: false", "use-custom: true");
        edit("loss-per-step: 1", "loss-per-step: 5");
        dispatchCommand(getConsoleSender(), "woolsocks reload");
        // The rebuilt recipe's result carries one stored value, 100; the player's boots were
        // equipped before the reload.
        assertEquals(List.of(100), List.copyOf(recipe().getResult().getItemMeta().getPersistentDataContainer().values()));
        // Neither move costs wear: the first stays in block 0, and the second changes block while
        // airborne.
        move(0.9, true);
        move(1.5, false);
        assertEquals(0, socks().getDamage());
        String low = "§eYour socks are wearing thin!";
        // Each pass moves two blocks and expects left to drop by two. Damage maps the used
        // fraction onto leather's 65, so left 50 gives (int) (0.5 * 65) = 32. The warning first
        // appears when left reaches 40 and is never repeated.
        for (int left = 98; left > 0; left -= 2) {
            move(101.5 - left, true);
            assertEquals((int) ((1 - left / 100.0) * 65), socks().getDamage());
            assertEquals(left > 40 ? List.of() : List.of(low), player.messages);
        }
        // The last step uses up the remainder, so the boots are removed and one break message and
        // one break sound follow.
        move(101.5, true);
        assertNull(player.getBoots());
        assertEquals(List.of(low, "§cYour Wool Socks just broke!"), player.messages);
        assertEquals(List.of("entity.armor_stand.break at " + player.location), world.sounds);
    }

    @Test
    void reloadNeedsPermission() throws Exception {
        enable();
        edit("&fWool", "&bCozy");
        // Without op, reload is refused but the bare command still prints its usage;
        // dispatchCommand strips the leading slash.
        dispatchCommand(player, "woolsocks reload");
        dispatchCommand(player, "woolsocks");
        player.op = true;
        dispatchCommand(player, "/woolsocks reload");
        assertEquals(List.of("§cYou do not have permission.", "§eUsage: /woolsocks reload",
                "§aWoolSocks: configuration reloaded."), player.messages);
        // The & code in the config is translated, so &b arrives as §b.
        assertEquals("§bCozy Socks", recipe().getResult().getItemMeta().getDisplayName());
    }
}
