// Stand-in for Forge's IEventBus.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** Adds a listener for the event type that the consumer takes. */
    <T extends Event> void addListener(Consumer<T> listener);

    /** Adds the static @SubscribeEvent methods of a class. */
    void register(Object target);

    /** Hands the event to each listener of its type; returns whether it was cancelled. */
    boolean post(Event event);
}
