// Stand-in.
package net.minecraft.world.level.dimension.end;

import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;

public class EndDragonFight {
    private final ServerBossEvent dragonEvent = new ServerBossEvent(Component.m_237115_("entity.minecraft.ender_dragon"));

    public void addPlayer(ServerPlayer player) { dragonEvent.addPlayer(player); }
    public Collection<ServerPlayer> getPlayers() { return dragonEvent.getPlayers(); }
}
