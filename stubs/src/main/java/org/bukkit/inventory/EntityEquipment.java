// Stand-in of the server API (see README): only what myRecipes, its start and its tests call.
package org.bukkit.inventory;

public class EntityEquipment {

    private ItemStack itemInHand;

    public ItemStack getItemInHand() {
        return itemInHand;
    }

    public void setItemInHand(ItemStack item) {
        itemInHand = item;
    }
}
