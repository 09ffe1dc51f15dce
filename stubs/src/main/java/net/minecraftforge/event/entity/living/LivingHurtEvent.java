// Stand-in for Forge's LivingHurtEvent: an entity is about to take damage from a source.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.eventbus.api.Event;

/**
 * Unlike Forge, carries no damage amount.
 */
public class LivingHurtEvent extends Event {
    private final Entity entity;
    private final DamageSource source;

    public LivingHurtEvent(Entity entity, DamageSource source) {
        this.entity = entity;
        this.source = source;
    }

    public Entity getEntity() {
        return entity;
    }

    public DamageSource getSource() {
        return source;
    }
}
