/*
 * Cancels a craft when its result matches a configured recipe that has a permission the crafting
 * player lacks. Recipes are read from RecipesFile by number, starting at 1 and stopping at the
 * first number whose ".type" key is null, so any gap ends the scan. Each recipe must match on
 * output material, amount, damage and display name before its permission is checked.
 */
package net.lordatia.myrecipes.recipe;

import net.lordatia.myrecipes.files.RecipesFile;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.inventory.ItemStack;

public class CraftItemPermissionListener implements Listener {

    @EventHandler
    public void CraftItem(CraftItemEvent e) {
        // The cast assumes whoever clicked is a player.
        Player p = (Player) e.getWhoClicked();
        ItemStack output = e.getCurrentItem();

        int recipeNumber = 1;
        // Every recipe is checked, so several matching recipes each cancel the craft again and
        // each send a message.
        while (RecipesFile.getRecipeParameterString("" + recipeNumber + ".type") != null) {

            // Recipes without a permission key are never restricted.
            if (RecipesFile.getRecipeParameterString("" + recipeNumber + ".permission") != null) {
                if (output.getType() == Material.getMaterial(RecipesFile.getRecipeParameterString("" + recipeNumber + ".output"))) {
                    if (output.getAmount() == RecipesFile.getRecipeParameterInt("" + recipeNumber + ".amount")) {
                        if (output.getDurability() == RecipesFile.getRecipeParameterInt("" + recipeNumber + ".damage")) {
                            if (output.getItemMeta().getDisplayName() != null) {
                                // "&" becomes "§", so a configured name such as "&cSword" matches
                                // the colour-formatted display name "§cSword".
                                if (RecipesFile.getRecipeParameterString("" + recipeNumber + ".name") != null && output.getItemMeta().getDisplayName().equals(RecipesFile.getRecipeParameterString("" + recipeNumber + ".name").replace("&", "§"))) {
                                    if (!p.hasPermission(RecipesFile.getRecipeParameterString("" + recipeNumber + ".permission"))) {
                                        e.setCancelled(true);
                                        p.sendMessage("§cSorry, you don't have permissions to craft this item!");
                                    }
                                }
                            } else if (RecipesFile.getRecipeParameterString("" + recipeNumber + ".name") == null || RecipesFile.getRecipeParameterString("" + recipeNumber + ".name").isEmpty()) {
                                // An output with no display name is checked only against a recipe
                                // that gives its output no name.
                                System.out.println("9");
                                if (!p.hasPermission(RecipesFile.getRecipeParameterString("" + recipeNumber + ".permission"))) {
                                    e.setCancelled(true);
                                    p.sendMessage("§cSorry, you don't have permissions to craft this item!");
                                }
                            }
                        }
                    }
                }
            }

            recipeNumber++;
        }
    }

}
