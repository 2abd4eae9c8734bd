// Stand-in of the server API (see README): only what myRecipes, its start and its tests call.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ItemStack;

public class World {

    private final List<ItemStack> droppedItems = new ArrayList<>();

    public void dropItemNaturally(Location location, ItemStack item) {
        droppedItems.add(item.clone());
    }

    public List<ItemStack> getDroppedItems() {
        return droppedItems;
    }
}
