// Stand-in.
package net.minecraftforge.client.event;

import net.minecraft.world.entity.*;
import net.minecraftforge.eventbus.api.*;

public class RenderLivingEvent<T extends LivingEntity, M> extends Event {
    /**
     * Entity dropped; Forge's event exposes it.
     */
    public RenderLivingEvent(T entity) {
    }

    public static class Pre<T extends LivingEntity, M> extends RenderLivingEvent<T, M> {
        public Pre(T entity) { super(entity); }
    }
}
