// Stand-in of the server API (see README): only what myRecipes, its start and its tests call.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {

    private Material type;
    private final Location location;

    public Block(Material type, Location location) {
        this.type = type;
        this.location = location;
    }

    public Material getType() {
        return type;
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    /**
     * Breaks the block to AIR; false when there was nothing to break.
     */
    public boolean breakNaturally() {
        if (type == Material.AIR) {
            return false;
        }
        type = Material.AIR;
        return true;
    }
}
