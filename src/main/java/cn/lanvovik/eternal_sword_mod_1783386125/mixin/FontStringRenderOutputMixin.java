/*
 * Makes tooltip text wave while WaveEffectHandler is active. Each glyph's accept call is wrapped:
 * y is shifted before the glyph is drawn and put back afterwards. The HEAD and RETURN hooks must
 * stay paired, because the saved y is kept in a single per-instance field.
 */
package cn.lanvovik.eternal_sword_mod_1783386125.mixin;

import cn.lanvovik.eternal_sword_mod_1783386125.client.WaveEffectHandler;

import net.minecraft.network.chat.Style;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 给 Font.StringRenderOutput 的 accept 方法
 * 在 HEAD 注入：偏移渲染 Y 坐标实现波浪
 * 在 RETURN 注入：恢复 Y 坐标
 */
@Mixin(targets = "net.minecraft.client.gui.Font$StringRenderOutput")
public class FontStringRenderOutputMixin {

    @Shadow
    float f_92949_; // 字符 y 坐标（即 StringRenderOutput.y）

    @Shadow
    float f_92948_; // 字符 x 坐标（即 StringRenderOutput.x）

    @Unique
    private float eternalSwordOriginalY;

    @Inject(method = "accept", at = @At("HEAD"))
    private void onAcceptHead(int charIndex, Style style, int codePoint, CallbackInfoReturnable<Boolean> cir) {
        if (WaveEffectHandler.isActive()) {
            // Saving y first lets the RETURN hook undo the shift; without it, each glyph's offset
            // would carry into the next one.
            eternalSwordOriginalY = f_92949_;
            // 波浪偏移：基于X坐标，每个字符X坐标不同产生水平延迟
            double wave = Math.sin(System.currentTimeMillis() / 300.0 + f_92948_ * 0.15) * 2.0;
            // The offset swings ±2 px and repeats about every 1885 ms (2π·300), and glyphs 10 px
            // apart in x are 1.5 radians out of phase.
            f_92949_ = (float) (eternalSwordOriginalY + wave);
        }
    }

    @Inject(method = "accept", at = @At("RETURN"))
    private void onAcceptReturn(int charIndex, Style style, int codePoint, CallbackInfoReturnable<Boolean> cir) {
        if (WaveEffectHandler.isActive()) {
            f_92949_ = eternalSwordOriginalY;
        }
    }
}
