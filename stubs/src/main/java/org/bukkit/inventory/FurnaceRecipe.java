// Stand-in of the server API (see README): only what myRecipes, its start and its tests call.
package org.bukkit.inventory;

import org.bukkit.Material;

public class FurnaceRecipe implements Recipe {

    private final ItemStack result;
    private final Material source;

    public FurnaceRecipe(ItemStack result, Material source) {
        this.result = result.clone();
        this.source = source;
    }

    public ItemStack getInput() {
        return new ItemStack(source);
    }

    @Override
    public ItemStack getResult() {
        return result.clone();
    }
}
