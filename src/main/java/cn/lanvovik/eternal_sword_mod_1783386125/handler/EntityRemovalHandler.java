package cn.lanvovik.eternal_sword_mod_1783386125.handler;

import cn.lanvovik.eternal_sword_mod_1783386125.item.custom.EternalSwordItem;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import sun.misc.Unsafe;

public class EntityRemovalHandler {

    /**
     * Called right after m_146870_: if the entity's own discard left its removal reason empty,
     * DISCARDED is written into the field directly.
     */
    public static void unsafeDefend(Entity entity) {
        try {
            Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            Unsafe unsafe = (Unsafe) theUnsafe.get(null);
            for (Field field : Entity.class.getDeclaredFields()) {
                if (field.getType() != Entity.RemovalReason.class) continue;
                long offset = unsafe.objectFieldOffset(field);
                if (unsafe.getObject(entity, offset) == null) unsafe.putObject(entity, offset, Entity.RemovalReason.DISCARDED);
            }
        } catch (Exception ignored) {}
    }

    // The non-player entities that the level still lists, whatever their own m_213877_ says
    public static List<Entity> detectRemaining(ServerLevel level) {
        List<Entity> remaining = new ArrayList<>();
        level.m_142646_().m_142273_().forEach(entity -> {
            if (!(entity instanceof Player)) remaining.add(entity);
        });
        return remaining;
    }

    // Kills each living survivor and takes it out of the level's storage; returns how many are gone
    public static int agentAttackRemove(ServerLevel level, List<Entity> survivors) {
        for (Entity entity : survivors) {
            if (entity instanceof LivingEntity living) {
                living.m_21153_(0);
                living.m_6667_(living.m_269291_().m_269264_());
            }
            EternalSwordItem.forceRemoveEntity(level, entity);
        }
        List<Entity> listed = detectRemaining(level);
        return (int) survivors.stream().filter(entity -> !listed.contains(entity)).count();
    }
}
