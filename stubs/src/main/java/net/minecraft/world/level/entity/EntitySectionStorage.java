// Stand-in.
package net.minecraft.world.level.entity;

import java.util.*;

public class EntitySectionStorage<T> {
    private final Map<Long, EntitySection<T>> sections = new HashMap<>();

    public EntitySection<T> m_156895_(long key) { return sections.get(key); }
    public EntitySection<T> getOrCreateSection(long key) { return sections.computeIfAbsent(key, k -> new EntitySection<>()); }
}
