/*
 * Breaks bedrock when a player left-clicks it while holding an item that matches a configured
 * recipe whose tool effect is "breakbedrock". Recipes are scanned by number from 1 until a ".type"
 * key is missing. A recipe matches on the output material and, if it has a name, on the display
 * name.
 */
package net.lordatia.myrecipes.tools;

import net.lordatia.myrecipes.files.RecipesFile;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class ToolBreakBedrockListener implements Listener {

    @EventHandler
    public void PlayerInteractEvent(PlayerInteractEvent e) {
        Block block = e.getClickedBlock();
        ItemStack tool = e.getPlayer().getItemInHand();
        // With no held item there is nothing to compare, so the event is ignored.
        if(tool == null){return;}
        // Limiting this to block clicks means getClickedBlock returns a block here.
        if (e.getAction().equals(Action.LEFT_CLICK_BLOCK)) {
            int recipeNumber = 1;
            while (RecipesFile.getRecipeParameterString("" + recipeNumber + ".type") != null) {
                if (tool.getType() == Material.getMaterial(RecipesFile.getRecipeParameterString("" + recipeNumber + ".output"))){
                    // A recipe without a name matches the material alone; otherwise "&" codes are
                    // turned into "§" before the display name is compared.
                    if(RecipesFile.getRecipeParameterString("" + recipeNumber + ".name") == null || RecipesFile.getRecipeParameterString("" + recipeNumber + ".name").replace("&", "§").equals(tool.getItemMeta().getDisplayName())) {
                        if ("breakbedrock".equals(RecipesFile.getRecipeParameterString("" + recipeNumber + ".tool.effect"))) {
                            if(block.getType() == Material.BEDROCK) {
                                // Once the block is broken it is no longer bedrock, so later
                                // matching recipes do nothing.
                                block.breakNaturally();
                            }
                        }
                    }
                }
                recipeNumber++;
            }

        }
    }

}
