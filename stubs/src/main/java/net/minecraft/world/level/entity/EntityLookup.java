// Stand-in.
package net.minecraft.world.level.entity;

import java.util.*;

public class EntityLookup<T> {
    private final Set<T> entities = new LinkedHashSet<>();

    public void add(T entity) { entities.add(entity); }
    public void m_156822_(T entity) { entities.remove(entity); }
    public Iterable<T> getAllEntities() { return Collections.unmodifiableSet(entities); }
}
