// Stand-in.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;

public class LivingAttackEvent extends LivingEvent {
    /**
     * Forge's keeps source and amount.
     */
    public LivingAttackEvent(LivingEntity entity, DamageSource source, float amount) { super(entity); }
}
