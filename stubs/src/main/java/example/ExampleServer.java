// Stand-in of the server's start (see README): loads a plug-in jar as a server does, enables it
// and prints the recipes that the server then holds.
package example;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Iterator;
import java.util.Map;
import java.util.jar.JarFile;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public class ExampleServer {

    /**
     * Runs in the server's folder; the one argument is the plug-in jar.
     */
    public static void main(String[] args) throws Exception {
        new File("plugins").mkdirs();
        Bukkit.setServer(new Server());
        File jar = new File(args[0]).getAbsoluteFile();
        String main;
        try (JarFile file = new JarFile(jar)) {
            Map<?, ?> descriptor = new Yaml().load(file.getInputStream(file.getEntry("plugin.yml")));
            main = String.valueOf(descriptor.get("main"));
        }
        ClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, ExampleServer.class.getClassLoader());
        Plugin plugin = (Plugin) loader.loadClass(main).getDeclaredConstructor().newInstance();
        plugin.onEnable();

        System.out.println("The server holds these recipes:");
        for (Iterator<Recipe> it = Bukkit.recipeIterator(); it.hasNext();) {
            Recipe recipe = it.next();
            ItemStack result = recipe.getResult();
            String name = result.getItemMeta().getDisplayName();
            System.out.println(recipe.getClass().getSimpleName() + " " + result.getType() + " x" + result.getAmount()
                    + (name == null ? "" : " " + name));
        }
    }
}
