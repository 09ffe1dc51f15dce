// Stand-in for Forge's RegisterEvent: posted once on the mod bus; what registers here exists in the game.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraftforge.eventbus.api.Event;

/**
 * Forge posts one per registry.
 */
public class RegisterEvent extends Event {
    /** Registered entries by "registry modid:name". */
    public final Map<String, Object> entries = new LinkedHashMap<>();

    public void register(ResourceKey<?> registry, String name, Object value) {
        entries.put(registry.location() + " " + name, value);
    }
}
