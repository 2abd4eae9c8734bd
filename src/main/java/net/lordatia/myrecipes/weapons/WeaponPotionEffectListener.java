package net.lordatia.myrecipes.weapons;

import net.lordatia.myrecipes.files.RecipesFile;

import org.bukkit.Material;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

//Triggers when an entity is damaged by an entity
//Checks if the damager is holding an item and if the item is from a recipe
//Then gets the potion effects credidted for that recipe weapon
//Then gives the potion effects to the damaged entity
public class WeaponPotionEffectListener implements Listener {
    @EventHandler
    public void EntityDamageByEntity(EntityDamageByEntityEvent event) {
        // Any failure below, such as a damager that is not living like an arrow, or a malformed
        // effect entry, ends handling silently; effects already added stay.
        try {
            LivingEntity damager = (LivingEntity) event.getDamager();
            LivingEntity damaged = (LivingEntity) event.getEntity();
            ItemStack weapon = damager.getEquipment().getItemInHand();
            // Recipes are then read as 1, 2, 3 and so on until a number has no type, so numbering
            // must have no gaps.
            if (weapon == null) {
                return;
            }
//for every recipe
            for (int recipeNumber = 1; RecipesFile.getRecipeParameterString("" + recipeNumber + ".type") != null; recipeNumber++) {
//    //    if the item held from the damager matches the recipe's creditations
                if ((weapon.getType() == Material.getMaterial(RecipesFile.getRecipeParameterString("" + recipeNumber + ".output"))) && ((RecipesFile.getRecipeParameterString("" + recipeNumber + ".name") == null) || (RecipesFile.getRecipeParameterString("" + recipeNumber + ".name").replace("&", "§").equals(weapon.getItemMeta().getDisplayName())))) {
//    //        if the weapon has a potion effect credidted
                    if (RecipesFile.getRecipeParameterStringList("" + recipeNumber + ".weapon.potioneffects") != null) {
//    //            for every potion effect credidted
                        for (String potionEffectEntry : RecipesFile.getRecipeParameterStringList("" + recipeNumber + ".weapon.potioneffects")) {
//    //                gets the potion effect info and adds it to the damaged entity
                            String[] effect = potionEffectEntry.split(":");
                            // Entries read "NAME:duration:amplifier", with duration in ticks and a
                            // zero-based amplifier, so "SPEED:200:1" gives Speed II for 10
                            // seconds.
                            damaged.addPotionEffect(new PotionEffect(PotionEffectType.getByName(effect[0]), Integer.parseInt(effect[1]), Integer.parseInt(effect[2])));
                        }
                    }
                }
            }
        }catch (Exception ex) {}
    }
}
