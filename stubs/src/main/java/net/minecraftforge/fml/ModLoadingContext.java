// Stand-in for Forge's ModLoadingContext: holds what the mod being constructed hands to the loader.
package net.minecraftforge.fml;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    /**
     * Set by the last constructor run, unlike Forge, whose context is per thread.
     */
    private static ModLoadingContext current;

    public final Map<Class<?>, Supplier<?>> extensionPoints = new HashMap<>();
    public final Map<ModConfig.Type, ForgeConfigSpec> configs = new EnumMap<>(ModConfig.Type.class);

    protected ModLoadingContext() {
        current = this;
    }

    public static ModLoadingContext get() {
        return current;
    }

    public <T> void registerExtensionPoint(Class<T> point, Supplier<T> extension) {
        extensionPoints.put(point, extension);
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        configs.put(type, spec);
    }
}
