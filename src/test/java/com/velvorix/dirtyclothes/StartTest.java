/*
 * Checks what loading the mod registers. It looks entries up in game.registered under keys made of
 * the registry type and the mod id path, then compares them with the mod's own holders. It also
 * checks that the config spec is registered as COMMON and that the config button on a mod list
 * opens DirtyClothesConfigScreen.
 */
package com.velvorix.dirtyclothes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraftforge.fml.config.ModConfig;

import org.junit.jupiter.api.Test;

class StartTest extends GameTest {
    @Test
    void loadingRegistersSoapTabEffectConfigAndConfigScreen() {
        Item soap = (Item) game.registered.get("item dirtyclothes:soap");
        // Soap stacks to 16.
        assertEquals(16, soap.getMaxStackSize());
        assertSame(soap, ModItems.SOAP.get());

        CreativeModeTab tab = (CreativeModeTab) game.registered.get("creative_mode_tab dirtyclothes:dirtyclothes");
        assertEquals("Dirty Clothes", tab.getDisplayName().getString());
        assertSame(soap, tab.getIconItem().m_41720_());
        // The tab shows soap as its icon and lists only soap.
        assertEquals(List.of(soap), tab.getDisplayItems());

        MobEffect clean = (MobEffect) game.registered.get("mob_effect dirtyclothes:clean");
        assertSame(ModEffects.CLEAN.get(), clean);
        assertEquals(MobEffectCategory.BENEFICIAL, clean.category);

        assertSame(DirtyClothesConfig.SPEC, game.context.configs.get(ModConfig.Type.COMMON));
        Screen modList = new Screen(Component.m_237113_("Mods")) {
        };
        assertInstanceOf(DirtyClothesConfigScreen.class, game.pressConfigButton(modList));
    }
}
