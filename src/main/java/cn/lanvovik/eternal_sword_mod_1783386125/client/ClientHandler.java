/*
 * Lazily builds one shared sword renderer on the first call to getBEWLR, passing its constructor
 * two objects taken from the running client instance, and returns that same renderer on every
 * later call.
 */
package cn.lanvovik.eternal_sword_mod_1783386125.client;

import cn.lanvovik.eternal_sword_mod_1783386125.client.renderer.EternalSwordBEWLR;

import net.minecraft.client.Minecraft;

public class ClientHandler {

    private static EternalSwordBEWLR BEWLR_INSTANCE;

    /**
     * 获取 BEWLR 实例的辅助方法
     */
    public static EternalSwordBEWLR getBEWLR() {
        if (BEWLR_INSTANCE == null) {
            Minecraft mc = Minecraft.m_91087_();
            // 构造函数需要 (BlockEntityRenderDispatcher, EntityModelSet)
            BEWLR_INSTANCE = new EternalSwordBEWLR(
                    mc.m_167982_(),
                    mc.m_167973_()
            );
        }
        return BEWLR_INSTANCE;
    }
}
