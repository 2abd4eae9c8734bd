package net.lordatia.myrecipes.tools;

import java.util.Iterator;

import net.lordatia.myrecipes.files.RecipesFile;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.FurnaceRecipe;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;

/**
 * Breaking a block with a tool that matches a recipe whose "tool.effect" is "autosmelt" drops the
 * result of the server's furnace recipe for that block instead of the block's own drops.
 */
public class ToolAutoSmeltListener implements Listener {

    @EventHandler
    public void BlockBreak(BlockBreakEvent e) {
        ItemStack tool = e.getPlayer().getItemInHand();
        if(tool == null){return;}
        Block block = e.getBlock();
        try {
            int recipeNumber = 1;
            while (RecipesFile.getRecipeParameterString("" + recipeNumber + ".type") != null) {
                if (tool.getType() == Material.getMaterial(RecipesFile.getRecipeParameterString("" + recipeNumber + ".output"))) {
                    if (RecipesFile.getRecipeParameterString("" + recipeNumber + ".name") == null || RecipesFile.getRecipeParameterString("" + recipeNumber + ".name").replace("&", "§").equals(tool.getItemMeta().getDisplayName())) {
                        if ("autosmelt".equals(RecipesFile.getRecipeParameterString("" + recipeNumber + ".tool.effect"))) {
                            ItemStack smelted = smelt(block.getType());
                            // A block that no furnace recipe takes breaks as usual. Once one item
                            // has dropped, later matches are not looked at.
                            if (smelted != null) {
                                e.setDropItems(false);
                                block.getWorld().dropItemNaturally(block.getLocation(), smelted);
                                return;
                            }
                        }
                    }
                }
                recipeNumber++;
            }
        }catch(NullPointerException ex){

        }
    }

    /**
     * The result of the first furnace recipe, vanilla or custom, whose input is the material, or
     * null when there is none.
     */
    private ItemStack smelt(Material material) {
        Iterator<Recipe> recipes = Bukkit.recipeIterator();
        while (recipes.hasNext()) {
            Recipe recipe = recipes.next();
            if (recipe instanceof FurnaceRecipe && ((FurnaceRecipe) recipe).getInput().getType() == material) {
                return recipe.getResult();
            }
        }
        return null;
    }
}
