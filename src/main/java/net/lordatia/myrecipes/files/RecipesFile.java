/*
 * Read-only access to recipes.yml: each getter reloads the file from disk and looks up a dotted
 * path such as 1.type, so every call sees the file's current contents.
 */
package net.lordatia.myrecipes.files;

import java.io.File;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;

public class RecipesFile {
    
    public static String getRecipeParameterString(String path){
        // Absent keys give null here, 0 from getInt, false from getBoolean and an empty list from
        // getStringList.
        YamlConfiguration config = YamlConfiguration.loadConfiguration(new File("plugins/myRecipes/recipes.yml"));
        return config.getString(path);
    }
    
    public static int getRecipeParameterInt(String path){
        YamlConfiguration config =  YamlConfiguration.loadConfiguration(new File("plugins/myRecipes/recipes.yml"));
        return config.getInt(path);
    }
    
    public static Boolean getRecipeParameterBoolean(String path){
        YamlConfiguration config =  YamlConfiguration.loadConfiguration(new File("plugins/myRecipes/recipes.yml"));
        return config.getBoolean(path);
    }
    
    public static List<String> getRecipeParameterStringList(String path){
        YamlConfiguration config =  YamlConfiguration.loadConfiguration(new File("plugins/myRecipes/recipes.yml"));
        return config.getStringList(path);
    }
}
