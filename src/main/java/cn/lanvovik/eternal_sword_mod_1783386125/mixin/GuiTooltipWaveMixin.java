/*
 * Limits WaveEffectHandler's active flag to one renderTooltipInternal call. The flag is set at
 * HEAD only when the tooltip stack matches the registered eternal sword item, and it is cleared at
 * RETURN, so the background and font mixins react only inside that call.
 */
package cn.lanvovik.eternal_sword_mod_1783386125.mixin;

import cn.lanvovik.eternal_sword_mod_1783386125.client.WaveEffectHandler;
import cn.lanvovik.eternal_sword_mod_1783386125.item.ModItems;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 在 GuiGraphics.renderTooltipInternal 渲染tooltip时，
 * 若是永恒之剑，标记 WaveEffectHandler 为激活状态，
 * 使 TooltipRenderUtil 的背景mixin和字体mixin自动触发
 */
@Mixin(GuiGraphics.class)
public class GuiTooltipWaveMixin {

    @Shadow(remap = false)
    private ItemStack tooltipStack;

    @Inject(method = "renderTooltipInternal", at = @At("HEAD"))
    private void beforeRenderTooltip(CallbackInfo ci) {
        WaveEffectHandler.setActive(tooltipStack.m_150930_(ModItems.ETERNAL_SWORD.get()));
    }

    @Inject(method = "renderTooltipInternal", at = @At("RETURN"))
    private void afterRenderTooltip(CallbackInfo ci) {
        // Clearing the flag here stops GUI text drawn later from waving.
        WaveEffectHandler.setActive(false);
    }
}
