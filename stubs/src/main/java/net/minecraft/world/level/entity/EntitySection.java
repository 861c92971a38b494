// Stand-in.
package net.minecraft.world.level.entity;

import java.util.*;

public class EntitySection<T> {
    private final List<T> storage = new ArrayList<>();

    public void add(T entity) { storage.add(entity); }
    public boolean m_188355_(T entity) { return storage.remove(entity); }
}
