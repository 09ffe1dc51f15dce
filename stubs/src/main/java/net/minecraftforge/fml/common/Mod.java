// Stand-in for Forge's @Mod: marks the class the loader constructs for the mod with this id.
package net.minecraftforge.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod {
    String value();

    /** The loader registers this class's static @SubscribeEvent methods on the chosen bus. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    @interface EventBusSubscriber {
        String modid();

        Bus bus() default Bus.FORGE;

        enum Bus {
            FORGE,
            MOD
        }
    }
}
