// Stand-in.
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.screens.inventory.tooltip.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.item.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.*;

public class GuiGraphics {
    /** x1, y1, x2, y2, z, top colour, bottom colour. */
    public final List<int[]> fills = new ArrayList<>();
    /** x, y, code point, colour. */
    public final List<float[]> glyphs = new ArrayList<>();
    private ItemStack tooltipStack = ItemStack.f_41583_;

    public void m_280046_(int x1, int y1, int x2, int y2, int z, int color) { m_280120_(x1, y1, x2, y2, z, color, color); }
    public void m_280120_(int x1, int y1, int x2, int y2, int z, int colorFrom, int colorTo) {
        // Only records the rectangle in fills; nothing is drawn.
        fills.add(new int[] { x1, y1, x2, y2, z, colorFrom, colorTo });
    }

    public void renderTooltip(Font font, ItemStack stack, int x, int y) {
        tooltipStack = stack;
        renderTooltipInternal(font, stack.getTooltipLines(Minecraft.m_91087_().f_91074_, TooltipFlag.NORMAL), x, y);
        tooltipStack = ItemStack.f_41583_;
    }

    private void renderTooltipInternal(Font font, List<Component> lines, int x, int y) {
        RenderTooltipEvent.Color colors = new RenderTooltipEvent.Color(tooltipStack, 0xF0100010, 0x505000FF, 0x5028007F);
        MinecraftForge.EVENT_BUS.post(colors);
        int width = lines.stream().mapToInt(font::width).max().orElse(0);
        int height = lines.size() * 10 - 2;
        // Drawn at x, y as given, unlike Minecraft, which offsets the tooltip and fits it to the
        // screen.
        TooltipRenderUtil.renderTooltipBackground(this, x, y, width, height, 400, colors.getBackgroundStart(),
                colors.getBackgroundEnd(), colors.getBorderStart(), colors.getBorderEnd());
        for (int i = 0; i < lines.size(); i++) font.drawInBatch(lines.get(i), x, y + i * 10, this);
    }
}
