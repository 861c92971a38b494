// Stand-in.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.network.chat.*;

public class ServerBossEvent {
    private final Set<ServerPlayer> players = new LinkedHashSet<>();

    /**
     * The name is dropped, and adding players sends no packets, unlike the game's boss event.
     */
    public ServerBossEvent(Component name) {
    }

    public void addPlayer(ServerPlayer player) { players.add(player); }
    public void m_7706_() { players.clear(); }
    public Collection<ServerPlayer> getPlayers() { return Collections.unmodifiableSet(players); }
}
