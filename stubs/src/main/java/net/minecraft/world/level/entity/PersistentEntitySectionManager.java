// Stand-in.
package net.minecraft.world.level.entity;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;

public class PersistentEntitySectionManager<T extends Entity> {
    private final EntityLookup<T> visibleEntityStorage = new EntityLookup<>();
    private final EntitySectionStorage<T> sectionStorage = new EntitySectionStorage<>();

    /**
     * Returns nothing, and lacks vanilla's refusal of an entity whose UUID is already known.
     */
    public void addNewEntity(T entity) {
        long key = SectionPos.m_175568_(entity.m_20183_());
        visibleEntityStorage.add(entity);
        sectionStorage.getOrCreateSection(key).add(entity);
        entity.setLevelCallback(() -> {
            visibleEntityStorage.m_156822_(entity);
            EntitySection<T> section = sectionStorage.m_156895_(key);
            if (section != null) section.m_188355_(entity);
        });
    }

    public LevelEntityGetter<T> getEntityGetter() {
        return visibleEntityStorage::getAllEntities;
    }
}
