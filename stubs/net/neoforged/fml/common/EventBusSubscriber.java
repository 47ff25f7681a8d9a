// Stand-in for the NeoForge loader's annotation that names a class to register on an event bus.
package net.neoforged.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import net.neoforged.api.distmarker.Dist;

@Retention(RetentionPolicy.RUNTIME)
public @interface EventBusSubscriber {
    String modid();

    Dist[] value();

    Bus bus();

    enum Bus { GAME, MOD }
}
