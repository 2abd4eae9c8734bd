// Stand-in of the server API (see README): only what myRecipes, its start and its tests call.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public class HumanEntity extends LivingEntity {

    public ItemStack getItemInHand() {
        return getEquipment().getItemInHand();
    }

    public void setItemInHand(ItemStack item) {
        getEquipment().setItemInHand(item);
    }
}
