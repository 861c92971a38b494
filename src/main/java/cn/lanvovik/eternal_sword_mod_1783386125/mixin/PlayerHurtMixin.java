/*
 * Intercepts Player.hurt at its start for damage that ModDamageHandler marks as eternal-sword
 * damage. A server player first has all items dropped through EternalSwordItem. Then, if the two
 * state checks pass, two calls are made with 0.0f and the source, and hurt returns true without
 * running its normal body.
 */
package cn.lanvovik.eternal_sword_mod_1783386125.mixin;

import cn.lanvovik.eternal_sword_mod_1783386125.handler.ModDamageHandler;
import cn.lanvovik.eternal_sword_mod_1783386125.item.custom.EternalSwordItem;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 覆盖 Player.hurt：对永恒之剑伤害，强行掉落物品并判死
 */
@Mixin(Player.class)
public class PlayerHurtMixin {

    @Inject(method = "hurt", at = @At("HEAD"), cancellable = true)
    private void onHurt(DamageSource source, float amount, CallbackInfoReturnable<Boolean> cir) {
        Player self = (Player)(Object)this;
        // When this level flag is true, the method returns before any drop or cancel, and the
        // normal hurt runs.
        if (self.m_9236_().f_46443_) return;

        if (ModDamageHandler.isEternalSwordDamage(source)) {
            // 强制掉落所有物品
            if (self instanceof ServerPlayer sp) {
                EternalSwordItem.forceDropAllItems(sp);
            }

            // 判死
            if (self.m_6084_() && !self.m_21224_()) {
                self.m_21153_(0.0f);
                self.m_6667_(source);
                // This is the only branch that cancels; if the checks fail, items are still
                // dropped and the vanilla hurt continues.
                cir.setReturnValue(true);
            }
        }
    }
}
