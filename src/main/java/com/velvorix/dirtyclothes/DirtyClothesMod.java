/*
 * Mod entry point: the constructor connects the mod event bus to the item, creative tab and effect
 * registers, registers the COMMON config and a config screen factory, and defers the compat hook
 * until loading completes.
 */
package com.velvorix.dirtyclothes;

import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(DirtyClothesMod.MODID)
public class DirtyClothesMod {
    public static final String MODID = "dirtyclothes";

    public DirtyClothesMod(FMLJavaModLoadingContext context) {
        IEventBus bus = context.getModEventBus();

        ModItems.ITEMS.register(bus);
        ModItems.CREATIVE_MODE_TABS.register(bus);
        ModEffects.EFFECTS.register(bus);

        // Registering the spec as COMMON makes the DirtyClothesConfig values that
        // ArmorEffectHandler reads through get() available.
        context.registerConfig(ModConfig.Type.COMMON, DirtyClothesConfig.SPEC);

        ModLoadingContext.get().registerExtensionPoint(
                ConfigScreenHandler.ConfigScreenFactory.class,
                () -> new ConfigScreenHandler.ConfigScreenFactory(
                        (mc, parent) -> new DirtyClothesConfigScreen(parent)));

        // Deferring to FMLLoadCompleteEvent runs ToughAsNailsCompat.tryRegister only after every
        // mod has finished loading.
        bus.addListener(this::loadComplete);
    }

    private void loadComplete(FMLLoadCompleteEvent event) {
        ToughAsNailsCompat.tryRegister();
    }
}
