/*
 * Applies the same override as on Entity, but to Player.isInvulnerableTo. Eternal-sword damage
 * gets false at HEAD, which cancels the rest of the method, while every other source keeps the
 * method's own answer.
 */
package cn.lanvovik.eternal_sword_mod_1783386125.mixin;

import cn.lanvovik.eternal_sword_mod_1783386125.handler.ModDamageHandler;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Player.class)
public class PlayerInvulnerableMixin {

    @Inject(method = "isInvulnerableTo", at = @At("HEAD"), cancellable = true)
    private void onIsInvulnerableTo(DamageSource source, CallbackInfoReturnable<Boolean> cir) {
        if (ModDamageHandler.isEternalSwordDamage(source)) {
            cir.setReturnValue(false);
        }
    }
}
