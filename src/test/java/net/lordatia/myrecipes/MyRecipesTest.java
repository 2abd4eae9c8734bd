/*
 * Each test puts YAML lines into the recipes file with enable, which then runs Main.onEnable. It
 * then checks the outcome in one of two places: the server's recipe list, which recipes gathers
 * and recipe searches, or the objects an event touches after call sends it through the server's
 * plugin manager. The static server in Bukkit is the state all helpers share. freshServer swaps it
 * before every test, so the plug-in's recipes and listeners start from a new plugin manager and
 * the server's three built-in recipes. The recipes file on disk is shared too and holds whatever
 * the last enable wrote.
 */
package net.lordatia.myrecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.lordatia.myrecipes.core.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.FurnaceRecipe;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.Before;
import org.junit.Test;

/**
 * Each test writes plugins/myRecipes/recipes.yml in the working folder, enables the plug-in on a
 * fresh stand-in server, and reads back the server's recipes or an event's effects.
 */
public class MyRecipesTest {

    /**
     * A path relative to the working folder. enable overwrites the whole file, so a test sees only
     * its own recipes, and the first test deletes it to see what onEnable creates.
     */
    private static final File RECIPES = new File("plugins/myRecipes/recipes.yml");

    /**
     * JUnit builds a new test object for each test method, so this world, and the list of items
     * dropped in it, starts empty in every test; the autosmelt test counts those drops.
     */
    private final World world = new World();

    @Before
    public void freshServer() {
        // Starts the recipe list again from the two furnace recipes for iron and gold ore and the
        // shaped torch recipe, with a new plugin manager, so nothing an earlier test's onEnable
        // added is seen.
        Bukkit.setServer(new Server());
    }

    private void enable(String... yaml) throws IOException {
        // Files.write does not create missing folders, so the folder is made first.
        RECIPES.getParentFile().mkdirs();
        // Each argument becomes one line, and an existing file is truncated before writing; a line
        // that begins with spaces continues the flow mapping opened on the line before it.
        Files.write(RECIPES.toPath(), Arrays.asList(yaml));
        new Main().onEnable();
    }

    private static List<Recipe> recipes() {
        List<Recipe> recipes = new ArrayList<>();
        // The iterator is copied into a list so a test can search it many times; the copy does not
        // change if recipes are later removed.
        for (Iterator<Recipe> it = Bukkit.recipeIterator(); it.hasNext();) {
            recipes.add(it.next());
        }
        return recipes;
    }

    /**
     * The first recipe of that kind whose result has that material, or null. With Recipe.class any
     * kind matches, which lets a test check that no recipe at all makes an item.
     */
    private static <T extends Recipe> T recipe(Class<T> kind, Material result) {
        for (Recipe recipe : recipes()) {
            if (kind.isInstance(recipe) && recipe.getResult().getType() == result) {
                return kind.cast(recipe);
            }
        }
        return null;
    }

    private static void call(Event event) {
        // Only listeners registered with the current server's plugin manager, that is by this
        // test's onEnable, receive the event.
        Bukkit.getServer().getPluginManager().callEvent(event);
    }

    private static Player holding(ItemStack item, String... permissions) {
        Player player = new Player(permissions);
        // Listeners read the tool or weapon back through getItemInHand, which goes to this
        // player's equipment.
        player.setItemInHand(item);
        return player;
    }

    private static ItemStack named(Material type, String name) {
        ItemStack item = new ItemStack(type);
        ItemMeta meta = item.getItemMeta();
        // The name is kept exactly as given, so a coloured name must already use '§', the sign the
        // plug-in puts in place of '&' before comparing.
        meta.setDisplayName(name);
        item.setItemMeta(meta);
        return item;
    }

    private Block block(Material type) {
        // Every block sits in this test's world, so items dropped at its location land in
        // world.getDroppedItems().
        return new Block(type, new Location(world));
    }

    @Test
    public void firstStartCreatesTheInfoFileAndKeepsAnExistingOne() throws IOException {
        RECIPES.delete();
        // The folder is only removed when deleting the file left it empty; either way the plug-in
        // starts with no recipes file.
        RECIPES.getParentFile().delete();
        new File("plugins").mkdirs();
        new Main().onEnable();
        YamlConfiguration info = YamlConfiguration.loadConfiguration(RECIPES);
        assertEquals("PluginAuthor", info.getString("author"));
        assertEquals("http://plugin-author.example/", info.getString("webpage"));
        assertEquals("https://recipes-guide.example/", info.getString("How to create recipes"));
        // Three is the count of built-in recipes of a fresh Server, so the created file defines no
        // numbered recipe.
        assertEquals(3, recipes().size());

        enable("1: {type: furnace, input: COBBLESTONE, output: STONE}");
        // The file holds exactly the line written before onEnable, so an existing file is left as
        // it is.
        assertEquals(Arrays.asList("1: {type: furnace, input: COBBLESTONE, output: STONE}"), Files.readAllLines(RECIPES.toPath()));
    }

    @Test
    public void removeVanillaRunsBeforeTheCustomRecipes() throws IOException {
        enable("remove-vanilla: [TORCH, NO_SUCH_MATERIAL]",
                "1: {type: craft, slot: {1: COAL}, output: TORCH, amount: 2}");
        // The built-in shaped torch is gone, and the unknown name NO_SUCH_MATERIAL neither stops
        // the removal nor touches the furnace recipes checked below.
        assertNull(recipe(ShapedRecipe.class, Material.TORCH));
        // The custom torch survives, so removal ran before it was added. It is shapeless because
        // it has no shaped: true, and its amount is the 2 from the file.
        assertEquals(2, recipe(ShapelessRecipe.class, Material.TORCH).getResult().getAmount());
        assertEquals(Material.IRON_ORE, recipe(FurnaceRecipe.class, Material.IRON_INGOT).getInput().getType());
        assertEquals(Material.GOLD_ORE, recipe(FurnaceRecipe.class, Material.GOLD_INGOT).getInput().getType());
    }

    @Test
    public void customShapedShapelessAndFurnaceRecipes() throws IOException {
        // Slots 1 to 9 fill a three by three grid row by row, as letters A to I, so slots 1, 5 and
        // 8 become A, E and H. A 'MATERIAL:number' entry sets the ingredient's durability, as 14
        // for the wool.
        enable("1: {type: craft, shaped: true, slot: {1: 'WOOL:14', 5: DIAMOND, 8: STICK}, output: DIAMOND_SWORD,",
                "    amount: 2, damage: 7, name: '&bBlade', lore: ['&7Sharp', plain], enchantments: ['DAMAGE_ALL:9', 'FIRE_ASPECT']}",
                "2: {type: craft, slot: {3: BREAD, 7: 'APPLE:2'}, output: SKULL_ITEM, skullOwner: Steve, name: Head}",
                "3: {type: furnace, input: COBBLESTONE, output: STONE, damage: -4}");

        ShapedRecipe shaped = recipe(ShapedRecipe.class, Material.DIAMOND_SWORD);
        assertEquals(Arrays.asList("ABC", "DEF", "GHI"), Arrays.asList(shaped.getShape()));
        Map<Character, ItemStack> grid = shaped.getIngredientMap();
        assertEquals(Material.WOOL, grid.get('A').getType());
        assertEquals(14, grid.get('A').getDurability());
        assertEquals(Material.DIAMOND, grid.get('E').getType());
        // A slot entry with no ':' gives durability 0.
        assertEquals(0, grid.get('E').getDurability());
        assertEquals(Material.STICK, grid.get('H').getType());
        // Slots left out of the file have no ingredient.
        for (char empty : "BCDFGI".toCharArray()) {
            assertNull(grid.get(empty));
        }
        ItemStack sword = shaped.getResult();
        assertEquals(2, sword.getAmount());
        // damage: 7 in the file becomes durability 7 on the result.
        assertEquals(7, sword.getDurability());
        // '&' becomes '§' in the name and in each lore line; 'plain' has no '&' and stays as it
        // is.
        assertEquals("§bBlade", sword.getItemMeta().getDisplayName());
        assertEquals(Arrays.asList("§7Sharp", "plain"), sword.getItemMeta().getLore());
        assertEquals(9, sword.getEnchantmentLevel(Enchantment.DAMAGE_ALL));
        // An enchantment with no ':level' part is expected at level 0, while 'DAMAGE_ALL:9' gives
        // level 9.
        assertEquals(0, sword.getEnchantmentLevel(Enchantment.FIRE_ASPECT));

        ShapelessRecipe shapeless = recipe(ShapelessRecipe.class, Material.SKULL_ITEM);
        // Recipe 2 has no shaped key, so it is shapeless, with its ingredients in slot order: slot
        // 3's bread first, then slot 7's apple with durability 2 from 'APPLE:2'.
        assertEquals(2, shapeless.getIngredientList().size());
        assertEquals(Material.APPLE, shapeless.getIngredientList().get(1).getType());
        assertEquals(2, shapeless.getIngredientList().get(1).getDurability());
        SkullMeta head = (SkullMeta) shapeless.getResult().getItemMeta();
        // skullOwner becomes the owner in the SkullMeta of the SKULL_ITEM result.
        assertEquals("Steve", head.getOwner());
        assertEquals("Head", head.getDisplayName());
        // With no amount key the result holds one item.
        assertEquals(1, shapeless.getResult().getAmount());

        FurnaceRecipe furnace = recipe(FurnaceRecipe.class, Material.STONE);
        assertEquals(Material.COBBLESTONE, furnace.getInput().getType());
        // The file gives damage: -4, yet durability 0 is expected on the furnace result.
        assertEquals(0, furnace.getResult().getDurability());
    }

    @Test
    public void recipeFileErrorsSkipOnlyTheirRecipe() throws IOException {
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        PrintStream console = System.err;
        // The plug-in's error lines are expected on System.err, which is captured here; the
        // finally block puts the console back even if enable throws.
        System.setErr(new PrintStream(err, true));
        try {
            enable("1: {type: bake, output: BREAD}",
                    "2: {type: craft, slot: {1: 'WOOL:x'}, output: APPLE}",
                    "3: {type: craft, slot: {1: NO_SUCH_MATERIAL}, output: GOLDEN_APPLE}",
                    "4: {type: furnace, input: BREAD, output: COAL}",
                    "6: {type: furnace, input: APPLE, output: DIAMOND}");
        } finally {
            System.setErr(console);
        }
        // Recipe 1 has a type that is neither craft nor furnace, and the message names that type
        // after '>'.
        assertTrue(err.toString().contains("Unknown error in creation the recipe #1"));
        assertTrue(err.toString().contains("Type >bake"));
        // 'WOOL:x' has no number after ':', which gives a different message from recipe 3's
        // unknown material.
        assertTrue(err.toString().contains("Error in creation the recipe #2"));
        assertTrue(err.toString().contains("Unknown error in creation the recipe #3"));
        // None of the three failed recipes adds anything.
        assertNull(recipe(Recipe.class, Material.BREAD));
        assertNull(recipe(Recipe.class, Material.APPLE));
        assertNull(recipe(Recipe.class, Material.GOLDEN_APPLE));
        // Recipe 4 comes after the three failures and still becomes a furnace recipe from bread to
        // coal.
        assertEquals(Material.BREAD, recipe(FurnaceRecipe.class, Material.COAL).getInput().getType());
        assertNull("numbering stops at the gap after #4", recipe(Recipe.class, Material.DIAMOND));
    }

    @Test
    public void craftingNeedsTheRecipesPermission() throws IOException {
        enable("1: {type: craft, slot: {1: DIAMOND}, output: DIAMOND_SWORD, amount: 1, name: '&bBlade', permission: myrecipes.blade}",
                "2: {type: craft, slot: {1: STICK}, output: IRON_SWORD, amount: 1, permission: myrecipes.iron}");
        // The registered result carries the name '§bBlade', so it serves as a crafted blade.
        ItemStack blade = recipe(ShapelessRecipe.class, Material.DIAMOND_SWORD).getResult();

        Player stranger = new Player();
        CraftItemEvent denied = new CraftItemEvent(stranger, blade);
        call(denied);
        // A player without myrecipes.blade is stopped and gets exactly one message.
        assertTrue(denied.isCancelled());
        assertEquals(Arrays.asList("§cSorry, you don't have permissions to craft this item!"), stranger.getMessages());

        // A plain diamond sword has no display name, so the named recipe 1 does not match it and
        // crafting goes ahead.
        CraftItemEvent vanilla = new CraftItemEvent(stranger, new ItemStack(Material.DIAMOND_SWORD));
        call(vanilla);
        assertFalse(vanilla.isCancelled());

        CraftItemEvent allowed = new CraftItemEvent(new Player("myrecipes.blade"), blade);
        call(allowed);
        assertFalse(allowed.isCancelled());

        // Recipe 2 has no name, so it matches any iron sword by type, and its permission
        // myrecipes.iron is needed.
        CraftItemEvent unnamed = new CraftItemEvent(new Player(), recipe(ShapelessRecipe.class, Material.IRON_SWORD).getResult());
        call(unnamed);
        assertTrue(unnamed.isCancelled());
    }

    @Test
    public void breakBedrockToolBreaksBedrockOnLeftClickOnly() throws IOException {
        enable("1: {type: craft, slot: {1: DIAMOND}, output: DIAMOND_PICKAXE, tool: {effect: breakbedrock}}");
        Player player = holding(new ItemStack(Material.DIAMOND_PICKAXE));
        Block bedrock = block(Material.BEDROCK);

        // A right click leaves the bedrock in place; only the left click below turns it to AIR.
        call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, bedrock));
        assertEquals(Material.BEDROCK, bedrock.getType());
        call(new PlayerInteractEvent(player, Action.LEFT_CLICK_BLOCK, bedrock));
        assertEquals(Material.AIR, bedrock.getType());
    }

    @Test
    public void xpDropToolAddsItsAmountToTheBlocksExperience() throws IOException {
        enable("1: {type: craft, slot: {1: DIAMOND}, output: IRON_PICKAXE, tool: {effect: xpdrop, amount: 5}}");
        BlockBreakEvent event = new BlockBreakEvent(block(Material.STONE), holding(new ItemStack(Material.IRON_PICKAXE)));
        event.setExpToDrop(2);
        call(event);
        // The xpdrop amount 5 is added to the 2 the block already drops, giving 7.
        assertEquals(7, event.getExpToDrop());
    }

    @Test
    public void autoSmeltToolDropsOneSmeltedItemInsteadOfTheBlock() throws IOException {
        // Both recipes make an autosmelt iron pickaxe, so either one matches the held tool.
        enable("1: {type: craft, slot: {1: GOLD_INGOT}, output: IRON_PICKAXE, tool: {effect: autosmelt}}",
                "2: {type: craft, slot: {1: IRON_INGOT}, output: IRON_PICKAXE, tool: {effect: autosmelt}}");
        Player player = holding(new ItemStack(Material.IRON_PICKAXE));

        BlockBreakEvent ore = new BlockBreakEvent(block(Material.IRON_ORE), player);
        call(ore);
        assertFalse(ore.isDropItems());
        // The first match finds the furnace recipe from IRON_ORE to IRON_INGOT, drops one ingot
        // instead of the ore and stops, so the second matching recipe adds no second ingot.
        assertEquals(1, world.getDroppedItems().size());
        assertEquals(Material.IRON_INGOT, world.getDroppedItems().get(0).getType());

        BlockBreakEvent stone = new BlockBreakEvent(block(Material.STONE), player);
        // No furnace recipe on this server takes STONE, so stone breaks as usual.
        call(stone);
        BlockBreakEvent otherTool = new BlockBreakEvent(block(Material.IRON_ORE), holding(new ItemStack(Material.DIAMOND_PICKAXE)));
        // A diamond pickaxe is no recipe's output, so this ore breaks as usual too.
        call(otherTool);
        assertTrue(stone.isDropItems());
        assertTrue(otherTool.isDropItems());
        // Still only the one ingot from the first break.
        assertEquals(1, world.getDroppedItems().size());
    }

    @Test
    public void weaponGivesItsEffectsToTheEntityItHits() throws IOException {
        // Recipe 1 needs the display name Blade, so the unnamed sword held below matches only
        // recipe 2.
        enable("1: {type: craft, slot: {1: STICK}, output: DIAMOND_SWORD, name: Blade, weapon: {potioneffects: ['WITHER:1:1']}}",
                "2: {type: craft, slot: {1: DIAMOND}, output: DIAMOND_SWORD, weapon: {potioneffects: ['POISON:60:2']}}");
        LivingEntity target = new LivingEntity();
        // Only the target is checked; the attacking player holds a plain, unnamed diamond sword.
        call(new EntityDamageByEntityEvent(holding(new ItemStack(Material.DIAMOND_SWORD)), target));
        assertEquals(1, target.getActivePotionEffects().size());
        PotionEffect poison = target.getActivePotionEffects().iterator().next();
        assertEquals(PotionEffectType.POISON, poison.getType());
        // 'POISON:60:2' reads as effect name, duration 60 and amplifier 2.
        assertEquals(60, poison.getDuration());
        assertEquals(2, poison.getAmplifier());
    }

    @Test
    public void foodGivesItsEffectsToTheEaterOfThatItemOnly() throws IOException {
        enable("1: {type: craft, slot: {1: APPLE}, output: GOLDEN_APPLE, name: '&6Feast',",
                "    food: {potioneffects: ['REGENERATION:100:1', 'SPEED:200:0']}}",
                "2: {type: craft, slot: {1: BREAD}, output: BREAD, food: {potioneffects: ['WITHER:100:0', 'NO_SUCH_EFFECT:1:1', 'SLOW:1:1']}}");
        Player eater = new Player();
        // '&6Feast' in the file becomes '§6Feast', which equals this display name, so recipe 1
        // matches.
        call(new PlayerItemConsumeEvent(eater, named(Material.GOLDEN_APPLE, "§6Feast")));
        List<PotionEffect> effects = new ArrayList<>(eater.getActivePotionEffects());
        assertEquals(2, effects.size());
        // Active effects keep the order they were added in, so the file's REGENERATION then SPEED
        // show at index 0 and 1.
        assertEquals(PotionEffectType.REGENERATION, effects.get(0).getType());
        assertEquals(100, effects.get(0).getDuration());
        assertEquals(1, effects.get(0).getAmplifier());
        assertEquals(PotionEffectType.SPEED, effects.get(1).getType());
        assertEquals(200, effects.get(1).getDuration());
        assertEquals(0, effects.get(1).getAmplifier());

        Player other = new Player();
        call(new PlayerItemConsumeEvent(other, named(Material.GOLDEN_APPLE, "Feast")));
        // "Feast" without the colour code is not the recipe's name, so nothing is given.
        assertTrue(other.getActivePotionEffects().isEmpty());

        Player breadEater = new Player();
        call(new PlayerItemConsumeEvent(breadEater, new ItemStack(Material.BREAD)));
        // Recipe 2 has no name and matches bread by type. WITHER is given, then the unknown
        // NO_SUCH_EFFECT entry ends the handling, so SLOW is never reached and one effect is
        // expected.
        assertEquals(1, breadEater.getActivePotionEffects().size());
    }
}
