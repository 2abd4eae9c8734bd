// Stand-in of the server API (see README): only what myRecipes, its start and its tests call.
package org.bukkit.event;

public abstract class Event {
}
