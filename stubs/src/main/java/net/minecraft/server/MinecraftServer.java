// Stand-in.
package net.minecraft.server;

import net.minecraft.server.bossevents.*;

public class MinecraftServer {
    private final CustomBossEvents customBossEvents = new CustomBossEvents();

    public CustomBossEvents m_129901_() { return customBossEvents; }
}
