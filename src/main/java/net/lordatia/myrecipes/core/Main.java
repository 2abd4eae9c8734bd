/*
 * Plugin entry point that, on enable, makes sure recipes.yml exists, registers six event
 * listeners, hands the remove-vanilla list to RecipeUnregister, and then builds one custom recipe
 * for each numbered section of recipes.yml. Every value is read through RecipesFile, which reloads
 * the YAML file on each call. Each section's values are copied into a fresh Recipe through its
 * setters, the recipe is finished by make(), and success, failure or exception is reported
 * separately for each section.
 */
package net.lordatia.myrecipes.core;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.lordatia.myrecipes.files.RecipesFile;
import net.lordatia.myrecipes.files.Setup;
import net.lordatia.myrecipes.food.EatListener;
import net.lordatia.myrecipes.recipe.CraftItemPermissionListener;
import net.lordatia.myrecipes.recipe.Recipe;
import net.lordatia.myrecipes.recipe.RecipeUnregister;
import net.lordatia.myrecipes.tools.ToolAutoSmeltListener;
import net.lordatia.myrecipes.tools.ToolBreakBedrockListener;
import net.lordatia.myrecipes.tools.ToolExperienceDropListener;
import net.lordatia.myrecipes.weapons.WeaponPotionEffectListener;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
    
    @Override
    public void onEnable(){
        // Setup runs first so that the RecipesFile reads below find a file; a newly created file
        // has no numbered sections, so no recipes are built on a first start.
        if (!Setup.filesExists()){
            Setup.createFiles();
        }
        // Listeners are registered before any recipe is built, so they stay active even when
        // creation of some sections fails.
        Bukkit.getServer().getPluginManager().registerEvents(new EatListener(), this);
        Bukkit.getServer().getPluginManager().registerEvents(new ToolAutoSmeltListener(), this);
        Bukkit.getServer().getPluginManager().registerEvents(new ToolExperienceDropListener(), this);
        Bukkit.getServer().getPluginManager().registerEvents(new ToolBreakBedrockListener(), this);
        Bukkit.getServer().getPluginManager().registerEvents(new WeaponPotionEffectListener(), this);
        Bukkit.getServer().getPluginManager().registerEvents(new CraftItemPermissionListener(), this);
        // The list under the top-level remove-vanilla key is handed to RecipeUnregister before any
        // custom recipe is created.
        RecipeUnregister ru = new RecipeUnregister(RecipesFile.getRecipeParameterStringList("remove-vanilla"));
        ru.unregister();
        
        // Sections are numbered from 1 and read in order, and the loop stops at the first number
        // without a type key, so with sections 1, 2 and 4 only 1 and 2 are built.
        int x = 1;
        Recipe r;
        
        while (RecipesFile.getRecipeParameterString(x+".type") != null){
            System.out.println("[myRecipes] Creating recipe #"+x);
            // The try sits inside the loop, so an exception such as a bad data value aborts only
            // the current section.
            try {
                r = new Recipe();
                if (RecipesFile.getRecipeParameterString(x+".type") != null){
                    r.setType(RecipesFile.getRecipeParameterString(x+".type"));
                }
                // A missing shaped key still reaches setShaped, as false, because the Boolean
                // getter returns a boxed primitive default rather than null.
                if (RecipesFile.getRecipeParameterBoolean(x+".shaped") != null){
                    r.setShaped(RecipesFile.getRecipeParameterBoolean(x+".shaped"));
                }
                if (RecipesFile.getRecipeParameterString(x+".input") != null){
                    // Material.getMaterial returns null for a name that matches no material, and
                    // that null is passed on to the setter.
                    r.setInput(Material.getMaterial(RecipesFile.getRecipeParameterString(x+".input")));
                }
                String slot;
                // Slot values take the form NAME or NAME:data; for WOOL:14 the split gives WOOL
                // and 14, so setSlot1 gets that material with data 14, while a plain name gets
                // data 0.
                if ((slot = RecipesFile.getRecipeParameterString(x+".slot.1")) != null){
                    if (slot.contains(":")){
                        String[] sl = slot.split(":");
                        // A non-numeric data part makes parseInt throw, which lands in the catch
                        // below and skips the whole section; text after a second colon is ignored.
                        r.setSlot1(Material.getMaterial(sl[0]), Integer.parseInt(sl[1]));
                    } else {
                        r.setSlot1(Material.getMaterial(slot), 0);
                    }
                }
                // Slots 2 to 9 repeat the slot 1 parsing, and an absent slot key leaves that slot
                // unset on the Recipe.
                if ((slot = RecipesFile.getRecipeParameterString(x+".slot.2")) != null){
                    if (slot.contains(":")){
                        String[] sl = slot.split(":");
                        r.setSlot2(Material.getMaterial(sl[0]), Integer.parseInt(sl[1]));
                    } else {
                        r.setSlot2(Material.getMaterial(slot), 0);
                    }
                }
                if ((slot = RecipesFile.getRecipeParameterString(x+".slot.3")) != null){
                    if (slot.contains(":")){
                        String[] sl = slot.split(":");
                        r.setSlot3(Material.getMaterial(sl[0]), Integer.parseInt(sl[1]));
                    } else {
                        r.setSlot3(Material.getMaterial(slot), 0);
                    }
                }
                if ((slot = RecipesFile.getRecipeParameterString(x+".slot.4")) != null){
                    if (slot.contains(":")){
                        String[] sl = slot.split(":");
                        r.setSlot4(Material.getMaterial(sl[0]), Integer.parseInt(sl[1]));
                    } else {
                        r.setSlot4(Material.getMaterial(slot), 0);
                    }
                }
                if ((slot = RecipesFile.getRecipeParameterString(x+".slot.5")) != null){
                    if (slot.contains(":")){
                        String[] sl = slot.split(":");
                        r.setSlot5(Material.getMaterial(sl[0]), Integer.parseInt(sl[1]));
                    } else {
                        r.setSlot5(Material.getMaterial(slot), 0);
                    }
                }
                if ((slot = RecipesFile.getRecipeParameterString(x+".slot.6")) != null){
                    if (slot.contains(":")){
                        String[] sl = slot.split(":");
                        r.setSlot6(Material.getMaterial(sl[0]), Integer.parseInt(sl[1]));
                    } else {
                        r.setSlot6(Material.getMaterial(slot), 0);
                    }
                }
                if ((slot = RecipesFile.getRecipeParameterString(x+".slot.7")) != null){
                    if (slot.contains(":")){
                        String[] sl = slot.split(":");
                        r.setSlot7(Material.getMaterial(sl[0]), Integer.parseInt(sl[1]));
                    } else {
                        r.setSlot7(Material.getMaterial(slot), 0);
                    }
                }
                if ((slot = RecipesFile.getRecipeParameterString(x+".slot.8")) != null){
                    if (slot.contains(":")){
                        String[] sl = slot.split(":");
                        r.setSlot8(Material.getMaterial(sl[0]), Integer.parseInt(sl[1]));
                    } else {
                        r.setSlot8(Material.getMaterial(slot), 0);
                    }
                }
                if ((slot = RecipesFile.getRecipeParameterString(x+".slot.9")) != null){
                    if (slot.contains(":")){
                        String[] sl = slot.split(":");
                        r.setSlot9(Material.getMaterial(sl[0]), Integer.parseInt(sl[1]));
                    } else {
                        r.setSlot9(Material.getMaterial(slot), 0);
                    }
                }
                if (RecipesFile.getRecipeParameterString(x+".output") != null){
                    // The output starts as a one-item stack of the named material; amount, damage,
                    // name, lore and enchantments are applied afterwards through separate setters.
                    r.setOutput(new ItemStack(Material.getMaterial(RecipesFile.getRecipeParameterString(x+".output"))));
                }
                // getInt returns 0 for an absent key, so a section without amount or damage passes
                // 0 to these setters.
                r.setOutputAmount(RecipesFile.getRecipeParameterInt(x+".amount"));
                // The int is narrowed to short, so values outside -32768 to 32767 wrap around;
                // 40000 becomes -25536.
                r.setOutputDamage((short)RecipesFile.getRecipeParameterInt(x+".damage"));
                if (RecipesFile.getRecipeParameterString(x+".name") != null){
                    // Every ampersand becomes the section sign used by Minecraft formatting codes,
                    // so &6Gold becomes §6Gold, and a literal & in the name is converted too.
                    r.setOutputName(RecipesFile.getRecipeParameterString(x+".name").replace("&", "§"));
                }
                // getStringList yields an empty list rather than null for an absent key, so an
                // empty lore list is set in that case.
                if (RecipesFile.getRecipeParameterStringList(x+".lore") != null){
                    ArrayList <String> lore = new ArrayList<>();
                    // The list is fetched again in both the loop condition and the body, and each
                    // fetch reloads recipes.yml, so every lore line costs two file reads.
                    for (int y=0;y<RecipesFile.getRecipeParameterStringList(x+".lore").size(); y++){
                        lore.add(RecipesFile.getRecipeParameterStringList(x+".lore").get(y).replace("&", "§"));
                    }
                    r.setOutputLore(lore);
                }
                if (RecipesFile.getRecipeParameterStringList(x+".enchantments") != null){
                    // Enchantment strings are passed through unparsed; Recipe receives them
                    // exactly as written in the file.
                    r.setOutputEnchants(RecipesFile.getRecipeParameterStringList(x+".enchantments"));
                }
                if (RecipesFile.getRecipeParameterString(x+".skullOwner") != null){
                    r.setSkullOwner(RecipesFile.getRecipeParameterString(x+".skullOwner"));
                }
                // make() reports whether the recipe was created; on false, every raw value of the
                // section is printed so the faulty entry can be found.
                if (r.make()){
                    System.out.println("[myRecipes] Created recipe #"+x);
                } else {
                    System.err.println("[myRecipes] Unknown error in creation the recipe #"+x);
                    System.err.println("--- All info about the recipe ---");
                    System.err.println("Type >"+RecipesFile.getRecipeParameterString(x+".type"));
                    System.err.println("Shape >"+RecipesFile.getRecipeParameterString(x+".shaped"));
                    System.err.println("Input >"+RecipesFile.getRecipeParameterString(x+".input"));
                    System.err.println("Slot1 >"+RecipesFile.getRecipeParameterString(x+".slot.1"));
                    System.err.println("Slot2 >"+RecipesFile.getRecipeParameterString(x+".slot.2"));
                    System.err.println("Slot3 >"+RecipesFile.getRecipeParameterString(x+".slot.3"));
                    System.err.println("Slot4 >"+RecipesFile.getRecipeParameterString(x+".slot.4"));
                    System.err.println("Slot5 >"+RecipesFile.getRecipeParameterString(x+".slot.5"));
                    System.err.println("Slot6 >"+RecipesFile.getRecipeParameterString(x+".slot.6"));
                    System.err.println("Slot7 >"+RecipesFile.getRecipeParameterString(x+".slot.7"));
                    System.err.println("Slot8 >"+RecipesFile.getRecipeParameterString(x+".slot.8"));
                    System.err.println("Slot9 >"+RecipesFile.getRecipeParameterString(x+".slot.9"));
                    System.err.println("Outpu >"+RecipesFile.getRecipeParameterString(x+".output"));
                    System.err.println("Amoun >"+RecipesFile.getRecipeParameterInt(x+".amount"));
                    System.err.println("Damag >"+RecipesFile.getRecipeParameterInt(x+".damage"));
                    System.err.println("Name- >"+RecipesFile.getRecipeParameterString(x+".name"));
                    System.err.println("Lore- >"+RecipesFile.getRecipeParameterStringList(x+".lore"));
                    System.err.println("Encha >"+RecipesFile.getRecipeParameterStringList(x+".enchantments"));
                    System.err.println("Skull >"+RecipesFile.getRecipeParameterString(x+".skullOwner"));
                    System.err.println("-----------------------------------");
                }
            } catch (Exception e){
                System.err.println("[myRecipes] Error in creation the recipe #"+x);
                // The exception is logged with its stack trace at SEVERE under this class's
                // logger, with no message text.
                Logger.getLogger(Main.class.getName()).log(Level.SEVERE, null, e);
            }
            // The increment sits outside the try, so the loop still advances after a section that
            // threw.
            x+=1;
        }
    }
}
