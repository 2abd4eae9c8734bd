// Stand-in of the server API (see README): only what myRecipes, its start and its tests call.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Player extends HumanEntity {

    private final Set<String> permissions;
    private final List<String> messages = new ArrayList<>();

    /**
     * A player with just the given permissions.
     */
    public Player(String... permissions) {
        this.permissions = new HashSet<>(Arrays.asList(permissions));
    }

    public boolean hasPermission(String name) {
        return permissions.contains(name);
    }

    public void sendMessage(String message) {
        messages.add(message);
    }

    public List<String> getMessages() {
        return messages;
    }
}
