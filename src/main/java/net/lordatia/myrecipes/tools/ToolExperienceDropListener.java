/*
 * Adds extra experience to a block break when the player's tool matches a configured recipe whose
 * tool effect is "xpdrop". Recipes are scanned by number from 1 until a ".type" key is missing.
 * Matching uses the output material and, if one is set, the display name.
 */
package net.lordatia.myrecipes.tools;

import net.lordatia.myrecipes.files.RecipesFile;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;

public class ToolExperienceDropListener implements Listener {

	@EventHandler
	public void BlockBreak(BlockBreakEvent e) {
		ItemStack tool = e.getPlayer().getItemInHand();
        if(tool == null){return;}
        // A NullPointerException anywhere in the scan ends it quietly, and any experience already
        // added is kept.
        try {
            int recipeNumber = 1;
            while (RecipesFile.getRecipeParameterString("" + recipeNumber + ".type") != null) {
                if (tool.getType() == Material.getMaterial(RecipesFile.getRecipeParameterString("" + recipeNumber + ".output"))) {
                    if (RecipesFile.getRecipeParameterString("" + recipeNumber + ".name") == null || RecipesFile.getRecipeParameterString("" + recipeNumber + ".name").replace("&", "§").equals(tool.getItemMeta().getDisplayName())) {
                    	if ("xpdrop".equals(RecipesFile.getRecipeParameterString("" + recipeNumber + ".tool.effect"))) {
							// Each matching recipe adds its amount. For example, a base drop of 3
							// with ".tool.amount" set to 5 gives 8, and a second matching recipe
							// adds its own amount on top.
							e.setExpToDrop(e.getExpToDrop() + RecipesFile.getRecipeParameterInt("" + recipeNumber + ".tool.amount"));
						}
                    }
                }
                recipeNumber++;
            }
        }catch(NullPointerException ex){

		}
	}
}
