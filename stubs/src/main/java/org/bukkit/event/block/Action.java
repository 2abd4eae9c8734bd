// Stand-in of the server API (see README): only what myRecipes, its start and its tests call.
package org.bukkit.event.block;

public enum Action {
    LEFT_CLICK_BLOCK, RIGHT_CLICK_BLOCK
}
