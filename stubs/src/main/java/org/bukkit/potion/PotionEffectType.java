// Stand-in of the server API (see README): only what myRecipes, its start and its tests call.
package org.bukkit.potion;

import java.util.HashMap;
import java.util.Map;

public class PotionEffectType {

    private static final Map<String, PotionEffectType> BY_NAME = new HashMap<>();

    public static final PotionEffectType SPEED = new PotionEffectType("SPEED");
    public static final PotionEffectType SLOW = new PotionEffectType("SLOW");
    public static final PotionEffectType REGENERATION = new PotionEffectType("REGENERATION");
    public static final PotionEffectType POISON = new PotionEffectType("POISON");
    public static final PotionEffectType INCREASE_DAMAGE = new PotionEffectType("INCREASE_DAMAGE");
    public static final PotionEffectType WITHER = new PotionEffectType("WITHER");

    private PotionEffectType(String name) {
        BY_NAME.put(name, this);
    }

    /**
     * Null for an unknown name.
     */
    public static PotionEffectType getByName(String name) {
        return BY_NAME.get(name);
    }
}
