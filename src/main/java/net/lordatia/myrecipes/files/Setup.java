/*
 * Creates the plugin folder and a starter recipes.yml on first start; Main calls filesExists and,
 * when it is false, createFiles. Both paths are relative to the working directory and name the
 * file RecipesFile reads.
 */
package net.lordatia.myrecipes.files;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.configuration.file.YamlConfiguration;

public class Setup {
    
    static File folder = new File("plugins/myRecipes");
    static File recipes = new File("plugins/myRecipes/recipes.yml");
    
    public static Boolean filesExists(){
        return (folder.exists()&&recipes.exists());
    }
    
    public static void createFiles(){
        try {
            if (!folder.exists()){
                // mkdir creates a single directory level, so the plugins folder must already
                // exist.
                folder.mkdir();
            }
            if (!recipes.exists()){
                System.out.println("[myRecipes] Creating file recipes.yml");
                recipes.createNewFile();
                // The new file gets three informational top-level keys and no numbered sections.
                YamlConfiguration info = YamlConfiguration.loadConfiguration(recipes);
                info.set("author","PluginAuthor");
                info.set("webpage","http://plugin-author.example/");
                info.set("How to create recipes","https://recipes-guide.example/");
                info.save(recipes);
                System.out.println("[myRecipes] Created file recipes.yml");
            }
        } catch (IOException ex) {
            // An IOException is logged and swallowed, so plugin enable continues regardless.
            System.err.println("[myRecipes] Error creating the files");
            Logger.getLogger(Setup.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
