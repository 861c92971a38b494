// Stand-in.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.*;

public class MobSpawnEvent extends LivingEvent {
    /**
     * Lacks Forge's level and coordinates.
     */
    public MobSpawnEvent(LivingEntity mob) { super(mob); }

    public static class PositionCheck extends MobSpawnEvent {
        public PositionCheck(LivingEntity mob) { super(mob); }
    }
}
