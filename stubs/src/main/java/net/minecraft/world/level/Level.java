// Stand-in.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;
import net.minecraft.server.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.entity.*;
import net.minecraft.world.phys.*;

public abstract class Level {
    public final boolean f_46443_;

    protected Level(boolean isClientSide) { this.f_46443_ = isClientSide; }

    public abstract LevelEntityGetter<Entity> m_142646_();
    public MinecraftServer m_7654_() { return null; }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (Entity entity : m_142646_().m_142273_()) {
            if (type.isInstance(entity) && entity.getBoundingBox().intersects(box) && predicate.test(type.cast(entity))) found.add(type.cast(entity));
        }
        return found;
    }
}
