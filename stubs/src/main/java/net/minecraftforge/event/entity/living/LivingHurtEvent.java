// Stand-in.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;

public class LivingHurtEvent extends LivingEvent {
    /**
     * Forge's keeps source and amount.
     */
    public LivingHurtEvent(LivingEntity entity, DamageSource source, float amount) { super(entity); }
}
