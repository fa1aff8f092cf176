/*
 * Adds a craftable white leather boots item whose wearer's configured game events are cancelled
 * when they reach a sculk sensor, and which can optionally wear out with a custom durability
 * counter as the wearer walks. onEnable fills the config fields, then registers the listener and
 * the shaped recipe; loadConfigValues has to run before registerRecipe because the crafted item
 * takes its name, lore and durability from those fields. Socks are recognised by white colour plus
 * a display name equal to the current itemName. Remaining durability lives in the item's
 * persistent data under "wool_socks_dur" and is mirrored onto the vanilla damage bar.
 */
package jb.minecolab.woolSocks;

import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.GameEvent;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockReceiveGameEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.java.JavaPlugin;

public class WoolSocksPlugin extends JavaPlugin implements Listener {

    // Warning threshold in durability steps
    private static final int WARNING_STEPS = 20;

    /**
     * The same key is used to remove and then add the recipe, so re-registering replaces the old
     * recipe instead of adding a second one.
     */
    private NamespacedKey recipeKey;
    /**
     * Only game events in this set are cancelled; it is rebuilt from the config on every load.
     */
    private Set<GameEvent> blockedEvents;

    // Item naming & lore
    private String itemName;
    private List<String> itemLore;

    // Warning message
    private String msgDurabilityLow;

    // Custom-durability settings
    private boolean useCustomDurability;
    /**
     * Full durability written into each newly crafted pair, and the value that missing stored
     * durability falls back to.
     */
    private int customMaxDurability;
    /**
     * Stays 0 when custom durability is off, and onPlayerMove then returns before using it.
     */
    private int lossPerStep;

    @Override
    public void onEnable() {
        // Writes the bundled config only when none exists yet, so the sections read below are
        // present on first start.
        saveDefaultConfig();
        loadConfigValues();

        // Must be set before registerRecipe, which uses it to remove and add the recipe.
        recipeKey = new NamespacedKey(this, "wool_socks");

        Bukkit.getPluginManager().registerEvents(this, this);
        registerRecipe();

        ConsoleCommandSender console = Bukkit.getConsoleSender();
        console.sendMessage("");
        console.sendMessage("§6======================================");
        console.sendMessage("§b       [ WoolSocks Plugin ]");
        console.sendMessage("§a       Version " + getDescription().getVersion() + " enabled!");
        console.sendMessage("§6======================================");
        console.sendMessage("");
    }

    @Override
    public void onDisable() {
        // Takes the recipe out of the server so the socks cannot be crafted while the plugin is
        // disabled.
        Bukkit.removeRecipe(recipeKey);
        getLogger().info("WoolSocksPlugin disabled.");
    }

    private void loadConfigValues() {
        // Custom durability logic
        ConfigurationSection dur = getConfig().getConfigurationSection("durability");
        useCustomDurability = dur.getBoolean("use-custom", false);
        if (useCustomDurability) {
            var custom = dur.getConfigurationSection("custom");
            customMaxDurability = custom.getInt("max-durability", 100);
            lossPerStep = custom.getInt("loss-per-step", 1);
        } else {
            lossPerStep = 0;
        }

        // Blocked events
        blockedEvents = new HashSet<>();
        for (String name : getConfig().getStringList("blocked-events")) {
            // A name such as "Hit Ground" becomes "hit_ground" and is looked up in the minecraft
            // namespace; unknown names yield null and are skipped.
            String key = name.toLowerCase().replace(' ', '_');
            Optional.ofNullable(GameEvent.getByKey(NamespacedKey.minecraft(key)))
                    .ifPresent(blockedEvents::add);
        }

        // Name & lore
        itemName = ChatColor.translateAlternateColorCodes('&',
                getConfig().getString("messages.item-name", "&fWool Socks"));
        itemLore = getConfig().getStringList("messages.lore").stream()
                .map(line -> ChatColor.translateAlternateColorCodes('&', line))
                .collect(Collectors.toList());

        // Warning message
        msgDurabilityLow = ChatColor.translateAlternateColorCodes('&',
                getConfig().getString("messages.durability-low", ""));
    }

    private void registerRecipe() {
        ItemStack socks = createWoolSocksItem();
        // Removing first lets a reload swap in a result with the new name and lore under the same
        // key.
        Bukkit.removeRecipe(recipeKey);
        ShapedRecipe recipe = new ShapedRecipe(recipeKey, socks);
        // Two columns of wool with an empty middle column, four wool in all.
        recipe.shape("X X", "X X");
        recipe.setIngredient('X', Material.WHITE_WOOL);
        Bukkit.addRecipe(recipe);
    }

    private ItemStack createWoolSocksItem() {
        ItemStack socks = new ItemStack(Material.LEATHER_BOOTS);
        LeatherArmorMeta meta = (LeatherArmorMeta) socks.getItemMeta();
        meta.setColor(Color.WHITE);
        meta.setDisplayName(itemName);
        meta.setLore(itemLore);

        if (useCustomDurability) {
            // New socks start at the configured maximum; this value is what onPlayerMove counts
            // down.
            meta.getPersistentDataContainer().set(
                new NamespacedKey(this, "wool_socks_dur"),
                PersistentDataType.INTEGER,
                customMaxDurability
            );
            ((Damageable) meta).setDamage(0);
        }

        socks.setItemMeta(meta);
        return socks;
    }

    private boolean isWoolSocks(ItemStack boots) {
        if (boots == null || boots.getType() != Material.LEATHER_BOOTS) return false;
        ItemMeta im = boots.getItemMeta();
        if (!(im instanceof LeatherArmorMeta lam)) return false;
        // The name is compared with the current itemName, so socks made under a different
        // configured name no longer match.
        return lam.getColor().equals(Color.WHITE)
            && lam.getDisplayName().equals(itemName);
    }

    @EventHandler
    public void onBlockReceiveGameEvent(BlockReceiveGameEvent event) {
        if (event.getBlock().getType() != Material.SCULK_SENSOR) return;
        if (!blockedEvents.contains(event.getEvent())) return;
        // Game events without a living source are never cancelled.
        if (event.getEntity() instanceof LivingEntity ent) {
            ItemStack boots = ent.getEquipment().getBoots();
            if (isWoolSocks(boots)) {
                event.setCancelled(true);
            }
        }
    }

    @EventHandler
    public void onPlayerMove(PlayerMoveEvent event) {
        if (!useCustomDurability) return;
        Player player = event.getPlayer();
        ItemStack boots = player.getInventory().getBoots();
        if (!isWoolSocks(boots)) return;

        // Wear is only counted when the player is on the ground and moves into a different block;
        // turning the head or moving within one block costs nothing.
        if (player.isOnGround() && !event.getFrom().getBlock().equals(event.getTo().getBlock())) {
            LeatherArmorMeta lam = (LeatherArmorMeta) boots.getItemMeta();
            NamespacedKey key = new NamespacedKey(this, "wool_socks_dur");
            Integer remain = lam.getPersistentDataContainer().get(key, PersistentDataType.INTEGER);
            // Socks that have no stored value start from full durability.
            if (remain == null) remain = customMaxDurability;

            // Each step costs half the configured loss, but at least 1: loss 1 gives 0, which is
            // raised to 1; loss 5 gives 2.
            int actualLoss = Math.max(1, lossPerStep / 2);
            int after = remain - actualLoss;

            // Calculate “steps” before and after for threshold crossing
            int beforeSteps = (int) Math.ceil(remain / (double) actualLoss);
            // Steps left is remaining durability divided by loss per step, rounded up. For
            // example, remain 41 and loss 2 give 21 before and 20 after, which crosses the warning
            // threshold on this step.
            int afterSteps  = (int) Math.ceil(after / (double) actualLoss);

            if (after <= 0) {
                // Socks broke
                player.getInventory().setBoots(null);
                player.sendMessage(ChatColor.RED + "Your Wool Socks just broke!");
                // Play break sound
                player.getWorld().playSound(player.getLocation(),
                    "entity.armor_stand.break", 1f, 1f);
            } else {
                // Update PDC and visual durability
                lam.getPersistentDataContainer().set(key, PersistentDataType.INTEGER, after);
                int vanillaMax = boots.getType().getMaxDurability();
                // The bar shows the fraction used up: with max 100, after 25 and leather boots'
                // vanilla max of 65, (1 - 0.25) × 65 = 48.75, truncated to 48.
                int visualDamage = (int) ((1.0 - (after / (double) customMaxDurability)) * vanillaMax);
                ((Damageable) lam).setDamage(visualDamage);
                // The edited meta only takes effect once it is set back on the stack, and the
                // stack is then put back into the boots slot.
                boots.setItemMeta(lam);
                player.getInventory().setBoots(boots);

                // Warning when crossing the threshold downward
                if (!msgDurabilityLow.isEmpty() && beforeSteps > WARNING_STEPS && afterSteps <= WARNING_STEPS) {
                    // Sent once, on the step that crosses the threshold, and only if a message is
                    // configured.
                    player.sendMessage(msgDurabilityLow);
                }
            }
        }
    }

    /**
     * Returns true for every woolsocks invocation, including the usage hint, so the server does
     * not print its own usage; it returns false only for other command names.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!cmd.getName().equalsIgnoreCase("woolsocks")) return false;
        if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
            if (!sender.hasPermission("woolsocks.reload")) {
                sender.sendMessage(ChatColor.RED + "You do not have permission.");
                return true;
            }
            reloadConfig();
            // Reads the fresh config into the fields before the recipe is rebuilt, so the new
            // result uses the updated name, lore and durability.
            loadConfigValues();
            registerRecipe();
            sender.sendMessage(ChatColor.GREEN + "WoolSocks: configuration reloaded.");
            getLogger().info(sender.getName() + " reloaded the WoolSocks configuration.");
            return true;
        }
        sender.sendMessage(ChatColor.YELLOW + "Usage: /woolsocks reload");
        return true;
    }
}
