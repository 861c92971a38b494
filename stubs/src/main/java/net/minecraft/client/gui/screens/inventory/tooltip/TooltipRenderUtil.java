// Stand-in.
package net.minecraft.client.gui.screens.inventory.tooltip;

import net.minecraft.client.gui.*;

public class TooltipRenderUtil {
    public static void renderTooltipBackground(GuiGraphics g, int x, int y, int w, int h, int z,
                                               int backgroundTop, int backgroundBottom, int borderTop, int borderBottom) {
        // Five fills whose background also covers the corners, which Minecraft's strips leave
        // open.
        g.m_280120_(x - 3, y - 3, x + w + 3, y + h + 3, z, backgroundTop, backgroundBottom);
        g.m_280120_(x - 3, y - 2, x - 2, y + h + 2, z, borderTop, borderBottom);
        g.m_280120_(x + w + 2, y - 2, x + w + 3, y + h + 2, z, borderTop, borderBottom);
        g.m_280046_(x - 3, y - 3, x + w + 3, y - 2, z, borderTop);
        g.m_280046_(x - 3, y + h + 2, x + w + 3, y + h + 3, z, borderBottom);
    }
}
