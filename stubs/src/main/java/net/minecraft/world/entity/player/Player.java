// Stand-in for Minecraft's Player: armor slots, hands, effects and food on top of an entity.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Adding an effect always returns true and replaces any current instance, where the game merges
 * them; height is fixed at 1.8 whatever the pose; tick does only ageing and effect countdown.
 */
public class Player extends Entity {
    private final ItemStack[] armor = new ItemStack[EquipmentSlot.values().length];
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private final FoodData foodData = new FoodData();

    public Player(Level level) {
        super(level);
        Arrays.fill(armor, ItemStack.EMPTY);
    }

    public ItemStack m_6844_(EquipmentSlot slot) {
        return armor[slot.ordinal()];
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        armor[slot.ordinal()] = stack;
    }

    /** Feet, legs, chest, head. */
    public Iterable<ItemStack> m_6168_() {
        return List.of(armor);
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hands.getOrDefault(hand, ItemStack.EMPTY);
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        hands.put(hand, stack);
    }

    public boolean m_21023_(MobEffect effect) {
        return effects.containsKey(effect);
    }

    public MobEffectInstance getEffect(MobEffect effect) {
        return effects.get(effect);
    }

    public boolean m_7292_(MobEffectInstance instance) {
        effects.put(instance.getEffect(), instance);
        return true;
    }

    public FoodData m_36324_() {
        return foodData;
    }

    public float m_20206_() {
        return 1.8f;
    }

    /** The player's own part of a game tick: it ages one tick and its effects run down. */
    public void tick() {
        f_19797_++;
        effects.values().removeIf(effect -> !effect.tick());
    }
}
