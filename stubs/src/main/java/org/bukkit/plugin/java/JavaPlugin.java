// Stand-in of the server API (see README): only what myRecipes, its start and its tests call.
package org.bukkit.plugin.java;

import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

    @Override
    public void onEnable() {
    }
}
