// Stand-in of the server API (see README): only what myRecipes, its start and its tests call.
package org.bukkit;

import java.util.Iterator;

import org.bukkit.inventory.Recipe;

public final class Bukkit {

    private static Server server;

    public static Server getServer() {
        return server;
    }

    /**
     * Unlike a real server, a new one may be set at any time, e.g. a fresh one for each test.
     */
    public static void setServer(Server server) {
        Bukkit.server = server;
    }

    public static boolean addRecipe(Recipe recipe) {
        return server.addRecipe(recipe);
    }

    public static Iterator<Recipe> recipeIterator() {
        return server.recipeIterator();
    }
}
