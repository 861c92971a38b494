// Stand-in.
package net.minecraft.client.gui;

import net.minecraft.network.chat.*;

public class Font {
    /**
     * A fixed 6 pixels per code point, unlike Minecraft, which measures each glyph.
     */
    public int width(Component text) { return (int) text.getString().codePoints().count() * 6; }

    public void drawInBatch(Component text, float x, float y, GuiGraphics graphics) {
        StringRenderOutput output = new StringRenderOutput(graphics, x, y);
        int[] index = { 0 };
        text.visit((style, string) -> string.codePoints().forEach(codePoint -> output.accept(index[0]++, style, codePoint)));
    }

    class StringRenderOutput {
        private final GuiGraphics graphics;
        float f_92948_;
        float f_92949_;

        StringRenderOutput(GuiGraphics graphics, float x, float y) {
            this.graphics = graphics;
            this.f_92948_ = x;
            this.f_92949_ = y;
        }

        public boolean accept(int charIndex, Style style, int codePoint) {
            int color = style.getColor() == null ? 0xFFFFFFFF : style.getColor();
            // Stores the glyph in graphics.glyphs rather than drawing it.
            graphics.glyphs.add(new float[] { f_92948_, f_92949_, codePoint, color });
            f_92948_ += 6;
            return true;
        }
    }
}
