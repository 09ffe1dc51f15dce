/*
 * Declares one integer data component, dirtiness, under the dirtyclothes namespace, through a
 * deferred register that only takes effect once it is registered on the mod event bus.
 */
package com.velvorix.dirtyclothes;

import com.mojang.serialization.Codec;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModDataComponents
{
    public static final DeferredRegister.DataComponents DATA_COMPONENT_TYPES =
            DeferredRegister.createDataComponents(Registries.DATA_COMPONENT_TYPE, "dirtyclothes");
    /**
     * Codec.INT saves the value with the stack, and VAR_INT syncs it to clients, so both sides
     * read the same number.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> DIRTINESS =
            DATA_COMPONENT_TYPES.registerComponentType("dirtiness", builder -> builder
                    .persistent(Codec.INT)
                    .networkSynchronized(ByteBufCodecs.VAR_INT));
}
