// Stand-in.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.server.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.dimension.end.*;
import net.minecraft.world.level.entity.*;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final PersistentEntitySectionManager<Entity> entityManager = new PersistentEntitySectionManager<>();
    private final List<Runnable> blockEvents = new ArrayList<>();
    private EndDragonFight dragonFight;

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    @Override public MinecraftServer m_7654_() { return server; }
    @Override public LevelEntityGetter<Entity> m_142646_() { return entityManager.getEntityGetter(); }
    public EndDragonFight m_8586_() { return dragonFight; }
    public void setDragonFight(EndDragonFight dragonFight) { this.dragonFight = dragonFight; }

    /**
     * Always adds and returns true, while the game's version can refuse an entity, such as one
     * whose UUID is taken.
     */
    public boolean addFreshEntity(Entity entity) {
        entityManager.addNewEntity(entity);
        return true;
    }

    /**
     * A plain Runnable is queued here, whereas the game's blockEvent takes a position, a block and
     * two ints.
     */
    public void blockEvent(Runnable event) { blockEvents.add(event); }

    private void runBlockEvents() { while (!blockEvents.isEmpty()) blockEvents.remove(0).run(); }

    public void tick() {
        runBlockEvents();
        List<Entity> entities = new ArrayList<>();
        m_142646_().m_142273_().forEach(entities::add);
        for (Entity entity : entities) { if (!entity.m_213877_()) entity.tick(); }
    }
}
