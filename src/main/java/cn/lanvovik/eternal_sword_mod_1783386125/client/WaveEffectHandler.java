package cn.lanvovik.eternal_sword_mod_1783386125.client;

/**
 * True while the sword's tooltip is drawn; read by the tooltip background and font mixins.
 */
public class WaveEffectHandler {

    private static boolean active;

    public static void setActive(boolean value) {
        active = value;
    }

    public static boolean isActive() {
        return active;
    }
}
