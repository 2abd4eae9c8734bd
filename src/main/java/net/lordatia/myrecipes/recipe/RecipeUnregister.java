package net.lordatia.myrecipes.recipe;

import java.util.Iterator;
import java.util.List;

import org.bukkit.Bukkit;

/**
 * Removes from the server every recipe whose result is one of the listed materials.
 */
public class RecipeUnregister {

    // Material names, such as "TORCH". A name that is no material matches no recipe.
    private final List<String> materials;

    public RecipeUnregister(List<String> materials) {
        this.materials = materials;
    }

    public void unregister() {
        Iterator<org.bukkit.inventory.Recipe> recipes = Bukkit.recipeIterator();
        while (recipes.hasNext()) {
            org.bukkit.inventory.Recipe recipe = recipes.next();
            if (materials.contains(recipe.getResult().getType().name())) {
                recipes.remove();
                System.out.println("[myRecipes] Removed a vanilla recipe of "+recipe.getResult().getType().name());
            }
        }
    }
}
