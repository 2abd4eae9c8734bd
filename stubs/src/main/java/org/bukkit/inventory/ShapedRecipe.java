// Stand-in of the server API (see README): only what myRecipes, its start and its tests call.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;

public class ShapedRecipe implements Recipe {

    private final ItemStack result;
    private String[] rows = new String[0];
    private final Map<Character, ItemStack> ingredients = new HashMap<>();

    public ShapedRecipe(ItemStack result) {
        this.result = result.clone();
    }

    /**
     * Rows of up to three characters, one for each grid cell; a new shape clears the ingredients.
     */
    public ShapedRecipe shape(String... rows) {
        this.rows = rows.clone();
        ingredients.clear();
        return this;
    }

    /**
     * The ingredient is the material with that data value.
     */
    public ShapedRecipe setIngredient(char key, Material ingredient, int raw) {
        ingredients.put(key, new ItemStack(ingredient, 1, (short) raw));
        return this;
    }

    public String[] getShape() {
        return rows.clone();
    }

    /**
     * Every character of the shape, in order, with its ingredient or null for an empty cell.
     */
    public Map<Character, ItemStack> getIngredientMap() {
        Map<Character, ItemStack> map = new LinkedHashMap<>();
        for (String row : rows) {
            for (char key : row.toCharArray()) {
                map.put(key, ingredients.get(key));
            }
        }
        return map;
    }

    @Override
    public ItemStack getResult() {
        return result.clone();
    }
}
