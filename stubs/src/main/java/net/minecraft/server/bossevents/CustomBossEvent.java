// Stand-in.
package net.minecraft.server.bossevents;

import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;

public class CustomBossEvent extends ServerBossEvent {
    /**
     * The id is dropped here, while the game's CustomBossEvent keeps it.
     */
    public CustomBossEvent(ResourceLocation id, Component name) { super(name); }
}
