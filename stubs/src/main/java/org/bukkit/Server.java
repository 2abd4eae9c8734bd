// Stand-in of the server API (see README): only what myRecipes, its start and its tests call.
package org.bukkit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.inventory.FurnaceRecipe;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;

/**
 * Holds the registered recipes, starting with a few vanilla ones, and the plugin manager.
 */
public class Server {

    private final List<Recipe> recipes = new ArrayList<>();
    private final PluginManager pluginManager = new PluginManager();

    public Server() {
        recipes.add(new FurnaceRecipe(new ItemStack(Material.IRON_INGOT), Material.IRON_ORE));
        recipes.add(new FurnaceRecipe(new ItemStack(Material.GOLD_INGOT), Material.GOLD_ORE));
        recipes.add(new ShapedRecipe(new ItemStack(Material.TORCH, 4, (short) 0)).shape("C", "S")
                .setIngredient('C', Material.COAL, 0).setIngredient('S', Material.STICK, 0));
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public boolean addRecipe(Recipe recipe) {
        return recipes.add(recipe);
    }

    /**
     * The iterator's remove() unregisters the recipe.
     */
    public Iterator<Recipe> recipeIterator() {
        return recipes.iterator();
    }
}
