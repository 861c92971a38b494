// Stand-in.
package net.minecraftforge.client.event;

import net.minecraft.world.item.*;
import net.minecraftforge.eventbus.api.*;

public class RenderTooltipEvent extends Event {
    private final ItemStack itemStack;

    public RenderTooltipEvent(ItemStack itemStack) { this.itemStack = itemStack; }

    public ItemStack getItemStack() { return itemStack; }

    public static class Color extends RenderTooltipEvent {
        private int backgroundStart, backgroundEnd, borderStart, borderEnd;

        public Color(ItemStack itemStack, int background, int borderStart, int borderEnd) {
            super(itemStack);
            this.backgroundStart = background;
            this.backgroundEnd = background;
            this.borderStart = borderStart;
            this.borderEnd = borderEnd;
        }

        public int getBackgroundStart() { return backgroundStart; }
        public int getBackgroundEnd() { return backgroundEnd; }
        public int getBorderStart() { return borderStart; }
        public int getBorderEnd() { return borderEnd; }
        public void setBackgroundStart(int color) { this.backgroundStart = color; }
        public void setBackgroundEnd(int color) { this.backgroundEnd = color; }
        public void setBorderStart(int color) { this.borderStart = color; }
        public void setBorderEnd(int color) { this.borderEnd = color; }
    }
}
