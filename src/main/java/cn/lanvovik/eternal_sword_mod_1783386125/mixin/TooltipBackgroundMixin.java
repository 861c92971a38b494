/*
 * Replaces the tooltip background with a stepped, rounded-corner version while WaveEffectHandler
 * is active, and leaves drawing untouched when it is not. The handler cancels the original and
 * paints in layers: fill bands, corner steps, straight borders, then corner border pixels, so
 * later layers sit on top of earlier ones. Tooltips too small to fit two corners fall back to the
 * original drawing.
 */
package cn.lanvovik.eternal_sword_mod_1783386125.mixin;

import cn.lanvovik.eternal_sword_mod_1783386125.client.WaveEffectHandler;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.TooltipRenderUtil;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 波浪效果激活时，完全替换 TooltipRenderUtil.renderTooltipBackground，
 * 绘制5px阶梯圆角背景与边框。
 */
@Mixin(TooltipRenderUtil.class)
public class TooltipBackgroundMixin {

    @Unique
    private static final int R = 5;

    @Inject(
            method = "renderTooltipBackground(Lnet/minecraft/client/gui/GuiGraphics;IIIIIIIII)V",
            at = @At("HEAD"),
            cancellable = true,
            remap = false
    )
    private static void onRenderTooltipBackground(
            GuiGraphics g, int x, int y, int w, int h, int z,
            int bgTop, int bgBottom, int borderTop, int borderBottom, CallbackInfo ci) {
        if (!WaveEffectHandler.isActive()) return;

        // 用自定义圆角背景完全替换原版矩形，波浪效果通过 FontStringRenderOutputMixin 修改文字位置呈现
        ci.cancel();
        drawRoundedBackground(g, x, y, w, h, z, bgTop, bgBottom, borderTop, borderBottom);
    }

    /**
     * 绘制5px逐像素阶梯圆角背景与边框；尺寸过小时回退原版绘制
     * 单像素宽 fill/vfill 拼接实现阶梯圆角
     */
    @Unique
    private static void drawRoundedBackground(GuiGraphics g, int x, int y, int w, int h,
                                              int z, int bgTop, int bgBottom,
                                              int borderTop, int borderBottom) {
        // The tooltip must be over 10 px in both directions: a width of 10 falls back, while a
        // width of 11 gets corners.
        if (w <= R*2 || h <= R*2) {
            // 暂时关闭波浪标记，避免回退调用再次进入本注入而无限递归
            WaveEffectHandler.setActive(false);
            // This static call re-enters the HEAD injection; with the flag off, the injection
            // returns at once and the original body runs.
            TooltipRenderUtil.renderTooltipBackground(g, x, y, w, h, z, bgTop, bgBottom, borderTop, borderBottom);
            // The flag is turned back on because the tooltip text drawn after the background still
            // needs the wave.
            WaveEffectHandler.setActive(true);
            return;
        }

        // === 中间填充 ===
        g.m_280120_(x, y+R, x+w, y+h-R, z, bgTop, bgBottom);     // 中间全宽段
        // The top and bottom five rows span only x+5 to x+w-5, which leaves the corner squares for
        // the step fills below.
        g.m_280046_(x+R, y, x+w-R, y+R, z, bgTop);                 // 顶部上边
        g.m_280046_(x+R, y+h-R, x+w-R, y+h, z, bgBottom);          // 底部下边

        // === 填充边角圆角 ===
        // 左上角
        g.m_280046_(x+3, y+1, x+R, y+2, z, bgTop);
        // With x=0, the top-left steps fill row y+1 at columns 3–4, row y+2 at columns 2–4, and
        // rows y+3 and y+4 at columns 1–4.
        g.m_280046_(x+2, y+2, x+R, y+3, z, bgTop);
        g.m_280046_(x+1, y+3, x+R, y+4, z, bgTop);
        g.m_280046_(x+1, y+4, x+R, y+R, z, bgTop);
        // 右上角
        g.m_280046_(x+w-R, y+1, x+w-3, y+2, z, bgTop);
        g.m_280046_(x+w-R, y+2, x+w-2, y+4, z, bgTop);
        g.m_280046_(x+w-R, y+4, x+w-1, y+R, z, bgTop);
        // 左下角
        g.m_280046_(x+0, y+h-R, x+R, y+h-R+1, z, bgBottom);
        // The bottom-left step starts full-width in row y+h-5 and loses one column per row, down
        // to column 4 alone in the last row.
        g.m_280046_(x+1, y+h-R+1, x+R, y+h-R+2, z, bgBottom);
        g.m_280046_(x+2, y+h-R+2, x+R, y+h-R+3, z, bgBottom);
        g.m_280046_(x+3, y+h-R+3, x+R, y+h-R+4, z, bgBottom);
        g.m_280046_(x+4, y+h-R+4, x+R, y+h, z, bgBottom);
        // 右下角
        g.m_280046_(x+w-R, y+h-R, x+w-1, y+h-3, z, bgBottom);
        g.m_280046_(x+w-R, y+h-3, x+w-3, y+h-1, z, bgBottom);

        // === 四边边框 ===
        g.m_280046_(x+R, y, x+w-R, y+1, z, borderTop);              // 顶边
        g.m_280046_(x+R, y+h-1, x+w-R, y+h, z, borderBottom);      // 底边
        // The side borders take both border colours, as the middle fill does, and stop at y+5 and
        // y+h-5 so the corner pixels can finish them.
        g.m_280120_(x, y+R, x+1, y+h-R, z, borderTop, borderBottom); // 左边
        g.m_280120_(x+w-1, y+R, x+w, y+h-R, z, borderTop, borderBottom); // 右边

        // 边角边框
        // 左上角
        g.m_280046_(x+4, y+0, x+5, y+1, z, borderTop);
        // The top-left border is a diagonal of single pixels from (x+4, y) to (x, y+4), joining
        // the top edge and the left edge.
        g.m_280046_(x+3, y+1, x+4, y+2, z, borderTop);
        g.m_280046_(x+2, y+2, x+3, y+3, z, borderTop);
        g.m_280046_(x+1, y+3, x+2, y+4, z, borderTop);
        g.m_280046_(x+0, y+4, x+1, y+5, z, borderTop);
        // 右上角
        g.m_280046_(x+w-1, y+4, x+w, y+5, z, borderTop);
        g.m_280046_(x+w-2, y+3, x+w-1, y+4, z, borderTop);
        g.m_280046_(x+w-3, y+2, x+w-2, y+3, z, borderTop);
        g.m_280046_(x+w-4, y+1, x+w-3, y+2, z, borderTop);
        g.m_280046_(x+w-R, y+0, x+w-R+1, y+1, z, borderTop);
        // 左下角
        g.m_280046_(x+0, y+h-R, x+1, y+h-R+1, z, borderBottom);
        g.m_280046_(x+1, y+h-R+1, x+2, y+h-R+2, z, borderBottom);
        g.m_280046_(x+2, y+h-R+2, x+3, y+h-R+3, z, borderBottom);
        g.m_280046_(x+3, y+h-R+3, x+4, y+h-R+4, z, borderBottom);
        g.m_280046_(x+4, y+h-R+4, x+5, y+h, z, borderBottom);
        // 右下角
        g.m_280046_(x+w-R, y+h-1, x+w-R+1, y+h, z, borderBottom);
        g.m_280046_(x+w-R+1, y+h-2, x+w-R+2, y+h-1, z, borderBottom);
        g.m_280046_(x+w-R+2, y+h-3, x+w-R+3, y+h-2, z, borderBottom);
        g.m_280046_(x+w-R+3, y+h-4, x+w-R+4, y+h-3, z, borderBottom);
        // The diagonal ends at the single pixel (x+w-1, y+h-5), the row where the right border
        // stops.
        g.m_280046_(x+w-R+4, y+h-5, x+w-R+5, y+h-R+1, z, borderBottom);
    }
}
