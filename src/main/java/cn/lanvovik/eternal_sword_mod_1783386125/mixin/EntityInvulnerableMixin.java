/*
 * Makes Entity.isInvulnerableTo return false for every source that
 * ModDamageHandler.isEternalSwordDamage accepts, so this check never blocks that damage; all other
 * sources run the method normally.
 */
package cn.lanvovik.eternal_sword_mod_1783386125.mixin;

import cn.lanvovik.eternal_sword_mod_1783386125.handler.ModDamageHandler;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Entity.class)
public class EntityInvulnerableMixin {

    @Inject(method = "isInvulnerableTo", at = @At("HEAD"), cancellable = true)
    private void onIsInvulnerableTo(DamageSource source, CallbackInfoReturnable<Boolean> cir) {
        if (ModDamageHandler.isEternalSwordDamage(source)) {
            cir.setReturnValue(false);
        }
    }
}
