// Stand-in.
package net.minecraft.world.entity;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class Entity {
    public enum RemovalReason { KILLED, DISCARDED }

    private final Level level;
    private double x, y, z;
    public int f_19802_;
    public int tickCount;
    private boolean invulnerable;
    private boolean shiftKeyDown;
    private RemovalReason removalReason;
    private Runnable levelCallback = () -> {};
    private final CompoundTag persistentData = new CompoundTag();

    public Entity(Level level) { this.level = level; }

    public Level m_9236_() { return level; }

    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    public BlockPos m_20183_() { return BlockPos.containing(x, y, z); }
    /**
     * Every entity gets a fixed 0.6 by 1.8 box, whereas the game sizes it per entity type.
     */
    public AABB getBoundingBox() { return new AABB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3); }
    public DamageSources m_269291_() { return new DamageSources(); }
    public void setInvulnerable(boolean invulnerable) { this.invulnerable = invulnerable; }
    /**
     * The source is ignored, so an invulnerable entity blocks every source, while the game lets
     * bypassing sources and creative players through.
     */
    public boolean isInvulnerableTo(DamageSource source) { return m_213877_() || invulnerable; }
    public boolean hurt(DamageSource source, float amount) { return false; }
    public void tick() { tickCount++; }
    public boolean m_6144_() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }

    public CompoundTag getPersistentData() { return persistentData; }

    public void setLevelCallback(Runnable levelCallback) { this.levelCallback = levelCallback; }
    public boolean m_213877_() { return removalReason != null; }
    public void m_146870_() {
        if (removalReason == null) removalReason = RemovalReason.DISCARDED;
        levelCallback.run();
    }

    public ItemEntity m_19983_(ItemStack stack) {
        if (stack.m_41619_() || level.f_46443_) return null;
        ItemEntity entity = new ItemEntity(level, x, y, z, stack);
        ((ServerLevel) level).addFreshEntity(entity);
        return entity;
    }
}
