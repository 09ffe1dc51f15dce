// Stand-in for Forge's DeferredRegister: its entries are made and registered when the RegisterEvent
// reaches it, which happens only once it is attached to the mod event bus.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final ResourceKey<T> registry;
    private final String modid;
    private final List<Consumer<RegisterEvent>> entries = new ArrayList<>();
    private boolean attached;

    private DeferredRegister(ResourceKey<T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <B> DeferredRegister<B> create(ResourceKey<B> registry, String modid) {
        return new DeferredRegister<>(registry, modid);
    }

    /**
     * Allows duplicate names and late additions, whereas Forge rejects both.
     */
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> object = new RegistryObject<>(modid + ":" + name);
        entries.add(event -> {
            object.value = supplier.get();
            event.register(registry, modid + ":" + name, object.value);
        });
        return object;
    }

    public void register(IEventBus bus) {
        if (attached) {
            throw new IllegalStateException("Cannot register DeferredRegister to more than one event bus.");
        }
        attached = true;
        // Runs on every RegisterEvent, whereas Forge's listener acts only on its own registry's
        // event.
        bus.addListener((RegisterEvent event) -> entries.forEach(entry -> entry.accept(event)));
    }
}
