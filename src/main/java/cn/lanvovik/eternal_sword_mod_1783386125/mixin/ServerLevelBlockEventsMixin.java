/*
 * Cancels ServerLevel.runBlockEvents at HEAD for any level that TimeStopHandler reports as frozen,
 * so that call runs no block events while the level is frozen; levels that are not frozen run it
 * normally.
 */
package cn.lanvovik.eternal_sword_mod_1783386125.mixin;

import cn.lanvovik.eternal_sword_mod_1783386125.handler.TimeStopHandler;

import net.minecraft.server.level.ServerLevel;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerLevel.class)
public class ServerLevelBlockEventsMixin {

    @Inject(method = "runBlockEvents", at = @At("HEAD"), cancellable = true)
    private void onRunBlockEvents(CallbackInfo ci) {
        ServerLevel self = (ServerLevel)(Object)this;
        if (TimeStopHandler.isFrozen(self)) ci.cancel();
    }
}
