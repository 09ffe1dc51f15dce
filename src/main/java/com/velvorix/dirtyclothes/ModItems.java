/*
 * Declares two deferred registers keyed by the mod id, one for items and one for creative tabs.
 * The soap item is registered first, and the tab named "dirtyclothes" reads it back through SOAP
 * for its icon and contents. Both registers have to fire before the tab's lambdas run.
 */
package com.velvorix.dirtyclothes;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, DirtyClothesMod.MODID);
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, DirtyClothesMod.MODID);

    public static final RegistryObject<Item> SOAP = ITEMS.register("soap",
            () -> new Item(new Item.Properties().m_41487_(16)));

    /**
     * SOAP.get() sits only inside lambdas, so the item is looked up when the tab builds its icon
     * or contents, not while this class is being initialised.
     */
    public static final RegistryObject<CreativeModeTab> TAB = CREATIVE_MODE_TABS.register("dirtyclothes",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.dirtyclothes"))
                    .m_257737_(() -> new ItemStack(SOAP.get()))
                    .m_257501_((p, out) -> out.m_246326_(SOAP.get()))
                    .m_257652_());
}
