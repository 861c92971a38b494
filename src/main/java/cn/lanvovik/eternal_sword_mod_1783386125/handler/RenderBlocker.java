/*
 * A volatile on/off flag: replaceAndBlock sets it, restore clears it, and isBlocked reads it for
 * the render-event handler.
 */
package cn.lanvovik.eternal_sword_mod_1783386125.handler;

// While blocked, ModBusEvents cancels every RenderLivingEvent.Pre
public class RenderBlocker {

    private static volatile boolean blocked;

    public static void replaceAndBlock() {
        blocked = true;
    }

    public static void restore() {
        blocked = false;
    }

    public static boolean isBlocked() {
        return blocked;
    }
}
