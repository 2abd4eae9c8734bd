// Stand-in of the server API (see README): only what myRecipes, its start and its tests call.
package org.bukkit;

public class Location {

    private final World world;

    public Location(World world) {
        this.world = world;
    }

    public World getWorld() {
        return world;
    }
}
