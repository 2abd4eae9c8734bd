package net.lordatia.myrecipes.food;

import net.lordatia.myrecipes.files.RecipesFile;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

//Triggers when a player eats or drinks an item
//Checks if the item is from a recipe
//Then gives the potion effects credited for that recipe's food to the player
public class EatListener implements Listener {
    @EventHandler
    public void PlayerItemConsume(PlayerItemConsumeEvent event) {
        // Any failure below, such as a malformed effect entry or an unknown effect, ends handling
        // silently; effects already added stay.
        try {
            Player player = event.getPlayer();
            ItemStack food = event.getItem();
            if (food == null) {
                return;
            }
            for (int recipeNumber = 1; RecipesFile.getRecipeParameterString("" + recipeNumber + ".type") != null; recipeNumber++) {
                if ((food.getType() == Material.getMaterial(RecipesFile.getRecipeParameterString("" + recipeNumber + ".output"))) && ((RecipesFile.getRecipeParameterString("" + recipeNumber + ".name") == null) || (RecipesFile.getRecipeParameterString("" + recipeNumber + ".name").replace("&", "§").equals(food.getItemMeta().getDisplayName())))) {
                    for (String potionEffectEntry : RecipesFile.getRecipeParameterStringList("" + recipeNumber + ".food.potioneffects")) {
                        // Entries read "NAME:duration:amplifier", as for weapons.
                        String[] effect = potionEffectEntry.split(":");
                        player.addPotionEffect(new PotionEffect(PotionEffectType.getByName(effect[0]), Integer.parseInt(effect[1]), Integer.parseInt(effect[2])));
                    }
                }
            }
        }catch (Exception ex) {}
    }
}
