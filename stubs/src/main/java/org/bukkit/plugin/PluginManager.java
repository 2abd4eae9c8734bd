// Stand-in of the server API (see README): only what myRecipes, its start and its tests call.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {

    private final List<Listener> listeners = new ArrayList<>();

    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.add(listener);
    }

    /**
     * Passes the event to every @EventHandler method whose one parameter takes it, in the order
     * the listeners were registered. A handler that throws is logged, and the rest still run.
     */
    public void callEvent(Event event) {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        Logger.getLogger(PluginManager.class.getName()).log(Level.SEVERE, "Could not pass "
                                + event.getClass().getSimpleName() + " to " + listener.getClass().getName(),
                                e instanceof InvocationTargetException ? e.getCause() : e);
                    }
                }
            }
        }
    }
}
