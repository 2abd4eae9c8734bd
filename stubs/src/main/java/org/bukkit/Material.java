// Stand-in of the server API (see README): only what myRecipes, its start and its tests call.
package org.bukkit;

public enum Material {
    AIR, STONE, COBBLESTONE, BEDROCK, IRON_ORE, GOLD_ORE, WOOL, COAL, STICK, DIAMOND, IRON_INGOT, GOLD_INGOT,
    TORCH, IRON_PICKAXE, DIAMOND_PICKAXE, IRON_SWORD, DIAMOND_SWORD, APPLE, BREAD, GOLDEN_APPLE, COOKED_BEEF,
    SKULL, SKULL_ITEM;

    /**
     * Null for an unknown name, or for null.
     */
    public static Material getMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equals(name)) {
                return material;
            }
        }
        return null;
    }
}
