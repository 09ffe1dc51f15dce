/*
 * Checks the dirtiness and wetness helpers and DirtTier directly on stacks, without ticking.
 * Adding clamps to the range 0 to 100, reaching 0 removes the NBT key, and reading clamps raw tag
 * values too.
 */
package com.velvorix.dirtyclothes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class HelpersTest extends GameTest {
    @Test
    void dirtinessAndWetnessStayWithin0To100AndZeroRemovesTheKey() {
        ItemStack boots = iron(EquipmentSlot.FEET);
        DirtinessHelper.addDirtiness(boots, 95);
        // 95 + 10 caps at 100, and so does a single add of 120.
        DirtinessHelper.addDirtiness(boots, 10);
        WetnessHelper.addWetness(boots, 120);
        assertEquals(100, DirtinessHelper.getDirtiness(boots));
        assertEquals(100, WetnessHelper.getWetness(boots));

        // Going below 0 stops at 0 and removes the key rather than storing 0.
        DirtinessHelper.addDirtiness(boots, -150);
        WetnessHelper.addWetness(boots, -5);
        WetnessHelper.addWetness(boots, -200);
        assertFalse(boots.m_41783_().m_128441_(DirtinessHelper.NBT_KEY));
        assertFalse(boots.m_41783_().m_128441_(WetnessHelper.NBT_KEY));

        // Raw tag values outside the range are written without the helpers, and the getters still
        // clamp them: 250 reads 100 and -7 reads 0.
        boots.m_41783_().m_128405_(DirtinessHelper.NBT_KEY, 250);
        boots.m_41783_().m_128405_(WetnessHelper.NBT_KEY, -7);
        assertEquals(100, DirtinessHelper.getDirtiness(boots));
        assertEquals(0, WetnessHelper.getWetness(boots));
    }

    @Test
    void stacksThatAreNotArmorGetNoDirtOrWetness() {
        ItemStack soap = new ItemStack(ModItems.SOAP.get());
        DirtinessHelper.addDirtiness(soap, 10);
        WetnessHelper.addWetness(soap, 10);
        DirtinessHelper.addDirtiness(ItemStack.EMPTY, 10);
        // The soap never gets a tag at all, and the empty stack reads 0.
        assertNull(soap.m_41783_());
        assertEquals(0, DirtinessHelper.getDirtiness(ItemStack.EMPTY));
    }

    @Test
    void eachTierStartsAtItsMinimum() {
        // The tiers begin at 0, 1, 30, 60 and 90, and values below 0 count as CLEAN.
        int[] values = {-5, 0, 1, 29, 30, 59, 60, 89, 90, 100};
        DirtTier[] tiers = {DirtTier.CLEAN, DirtTier.CLEAN, DirtTier.LIGHT, DirtTier.LIGHT, DirtTier.DIRTY,
                DirtTier.DIRTY, DirtTier.VERY_DIRTY, DirtTier.VERY_DIRTY, DirtTier.FILTHY, DirtTier.FILTHY};
        for (int i = 0; i < values.length; i++) {
            assertEquals(tiers[i], DirtTier.fromValue(values[i]), "dirt " + values[i]);
        }
    }
}
