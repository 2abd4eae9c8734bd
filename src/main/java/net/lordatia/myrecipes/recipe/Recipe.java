/*
 * Holds the settings of one custom recipe, which are filled in through setters, and then make()
 * builds the result item and registers it with the server. The recipe is registered as a shaped or
 * shapeless crafting recipe or as a furnace recipe. All setters must run before make(), because
 * make() reads the fields only once. Defaults of AIR, zero and empty strings or lists mean "not
 * set" and are skipped when the item is built.
 */
package net.lordatia.myrecipes.recipe;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.FurnaceRecipe;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class Recipe {


    /**
     * make() accepts only "craft" or "furnace"; any other value makes it return false.
     */
    private String type = "";
    /**
     * Only read for "craft" recipes.
     */
    private Boolean shaped = false;
    /**
     * Only read for "furnace" recipes.
     */
    private Material input = Material.AIR;
    /**
     * Each slot pairs with the data value that follows it; AIR marks an empty slot, and make()
     * skips it.
     */
    private Material slot1 = Material.AIR;
    private int data1 = 0;
    private Material slot2 = Material.AIR;
    private int data2 = 0;
    private Material slot3 = Material.AIR;
    private int data3 = 0;
    private Material slot4 = Material.AIR;
    private int data4 = 0;
    private Material slot5 = Material.AIR;
    private int data5 = 0;
    private Material slot6 = Material.AIR;
    private int data6 = 0;
    private Material slot7 = Material.AIR;
    private int data7 = 0;
    private Material slot8 = Material.AIR;
    private int data8 = 0;
    private Material slot9 = Material.AIR;
    private int data9 = 0;
    /**
     * make() changes this stack in place: amount, durability, enchantments and meta. It must not
     * stay AIR.
     */
    private ItemStack output = new ItemStack(Material.AIR);
    /**
     * Values of zero or below become 1 in make().
     */
    private int amount = 1;
    /**
     * Values of zero or below become 0 in make().
     */
    private short damage = 0;
    /**
     * An empty string leaves the display name unset; otherwise it is applied unchanged, with no
     * "&" translation.
     */
    private String name = "";
    private List<String> lore = new ArrayList<>();
    /**
     * Each entry has the form "ENCHANTMENT:LEVEL".
     */
    private List<String> enchants = new ArrayList<>();
    /**
     * Applied only when the output is a skull material.
     */
    private String skullOwner = "";

    public void setType(String type) {
        this.type = type;
    }

    public void setShaped(Boolean shaped) {
        this.shaped = shaped;
    }

    public void setInput(Material input) {
        this.input = input;
    }

    /**
     * A null material makes make() return false.
     */
    public void setSlot1(Material slot1, int data) {
        this.slot1 = slot1;
        this.data1 = data;
    }

    public void setSlot2(Material slot2, int data) {
        this.slot2 = slot2;
        this.data2 = data;
    }

    public void setSlot3(Material slot3, int data) {
        this.slot3 = slot3;
        this.data3 = data;
    }

    public void setSlot4(Material slot4, int data) {
        this.slot4 = slot4;
        this.data4 = data;
    }

    public void setSlot5(Material slot5, int data) {
        this.slot5 = slot5;
        this.data5 = data;
    }

    public void setSlot6(Material slot6, int data) {
        this.slot6 = slot6;
        this.data6 = data;
    }

    public void setSlot7(Material slot7, int data) {
        this.slot7 = slot7;
        this.data7 = data;

    }

    public void setSlot8(Material slot8, int data) {
        this.slot8 = slot8;
        this.data8 = data;
    }

    public void setSlot9(Material slot9, int data) {
        this.slot9 = slot9;
        this.data9 = data;
    }

    /**
     * The stack is kept as given, so the caller's stack is altered when make() runs.
     */
    public void setOutput(ItemStack output) {
        this.output = output;
    }

    public void setOutputAmount(int amount) {
        this.amount = amount;
    }

    public void setOutputDamage(short damage) {
        this.damage = damage;
    }

    public void setOutputName(String name) {
        this.name = name;
    }

    public void setOutputLore(List<String> lore) {
        this.lore = lore;
    }

    public void setOutputEnchants(List<String> enchants) {
        this.enchants = enchants;
    }

    public void setSkullOwner(String skullOwner) {
        this.skullOwner = skullOwner;
    }

    /**
     * Returns the result of Bukkit.addRecipe. It returns false if any reference field is null, if
     * the output is AIR, or if the type is unknown.
     */
    public Boolean make() {
        if (type == null) {
            return false;
        }
        if (shaped == null) {
            return false;
        }
        if (input == null) {
            return false;
        }
        if (slot1 == null) {
            return false;
        }
        if (slot2 == null) {
            return false;
        }
        if (slot3 == null) {
            return false;
        }
        if (slot4 == null) {
            return false;
        }
        if (slot5 == null) {
            return false;
        }
        if (slot6 == null) {
            return false;
        }
        if (slot7 == null) {
            return false;
        }
        if (slot8 == null) {
            return false;
        }
        if (slot9 == null) {
            return false;
        }
        if (output == null) {
            return false;
        }
        if (name == null) {
            return false;
        }
        if (lore == null) {
            return false;
        }
        if (enchants == null) {
            return false;
        }
        if (skullOwner == null) {
            return false;
        }
        if (output.getType() == Material.AIR) {
            return false;
        }

        // For example, amount 0 gives a stack of 1, and amount 16 gives 16.
        if (amount > 0) {
            output.setAmount(amount);
        } else {
            output.setAmount(1);
        }

        // For example, damage -2 is stored as durability 0.
        if (damage > 0) {
            output.setDurability(damage);
        } else {
            output.setDurability((short) 0);
        }

        if (!enchants.isEmpty()) {
            for (String str : enchants) {
                // Entries without a colon are ignored. For "DAMAGE_ALL:5", the enchantment is
                // found by the name "DAMAGE_ALL" and added at level 5. The unsafe variant ignores
                // level caps and item-type limits. A level that is not a number throws
                // NumberFormatException out of make().
                if (str.contains(":")) {
                    String[] enchant = str.split(":");
                    output.addUnsafeEnchantment(Enchantment.getByName(enchant[0]), Integer.parseInt(enchant[1]));
                }
            }
        }

        // The meta is read after the enchantments are added and written back at the next step, so
        // the name and lore are stored together on the stack.
        ItemMeta im = output.getItemMeta();

        if (!name.equals("")) {
            im.setDisplayName(name);
        }

        if (!lore.isEmpty()) {
            im.setLore(lore);
        }

        output.setItemMeta(im);

        if (!skullOwner.equals("")) {
            if (output.getType() == Material.SKULL_ITEM || output.getType() == Material.SKULL) {
                // The meta is read again after the earlier setItemMeta, so the name and lore are
                // kept when the owner is added.
                SkullMeta sm = (SkullMeta) output.getItemMeta();
                sm.setOwner(skullOwner);
                output.setItemMeta(sm);
            }
        }

        switch (type) {
            case "craft":
                if (shaped) {
                    ShapedRecipe sr = new ShapedRecipe(output);
                    // Each cell has its own letter, so positions are fixed: slot1 to slot3 form
                    // the top row and slot7 to slot9 the bottom row.
                    sr.shape("ABC","DEF","GHI");
                    if (slot1 != Material.AIR) {
                        sr.setIngredient('A', slot1, data1);
                    }
                    if (slot2 != Material.AIR) {
                        sr.setIngredient('B', slot2, data2);
                    }
                    if (slot3 != Material.AIR) {
                        sr.setIngredient('C', slot3, data3);
                    }
                    if (slot4 != Material.AIR) {
                        sr.setIngredient('D', slot4, data4);
                    }
                    if (slot5 != Material.AIR) {
                        sr.setIngredient('E', slot5, data5);
                    }
                    if (slot6 != Material.AIR) {
                        sr.setIngredient('F', slot6, data6);
                    }
                    if (slot7 != Material.AIR) {
                        sr.setIngredient('G', slot7, data7);
                    }
                    if (slot8 != Material.AIR) {
                        sr.setIngredient('H', slot8, data8);
                    }
                    if (slot9 != Material.AIR) {
                        sr.setIngredient('I', slot9, data9);
                    }
                    return Bukkit.addRecipe(sr);
                } else {
                    // Shapeless ingredients ignore position; each non-AIR slot adds one required
                    // item.
                    ShapelessRecipe sr = new ShapelessRecipe(output);
                    if (slot1 != Material.AIR) {
                        sr.addIngredient(slot1, data1);
                    }
                    if (slot2 != Material.AIR) {
                        sr.addIngredient(slot2, data2);
                    }
                    if (slot3 != Material.AIR) {
                        sr.addIngredient(slot3, data3);
                    }
                    if (slot4 != Material.AIR) {
                        sr.addIngredient(slot4, data4);
                    }
                    if (slot5 != Material.AIR) {
                        sr.addIngredient(slot5, data5);
                    }
                    if (slot6 != Material.AIR) {
                        sr.addIngredient(slot6, data6);
                    }
                    if (slot7 != Material.AIR) {
                        sr.addIngredient(slot7, data7);
                    }
                    if (slot8 != Material.AIR) {
                        sr.addIngredient(slot8, data8);
                    }
                    if (slot9 != Material.AIR) {
                        sr.addIngredient(slot9, data9);
                    }
                    return Bukkit.addRecipe(sr);
                }
            case "furnace":
                // A furnace recipe uses only the input and the output; the slots and the shaped
                // flag are ignored.
                FurnaceRecipe fr = new FurnaceRecipe(output, input);
                return Bukkit.addRecipe(fr);

        }
        return false;
    }

}
