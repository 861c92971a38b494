// Stand-in.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.item.*;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    private final Abilities abilities = new Abilities();
    private final List<Component> messages = new ArrayList<>();
    private GameType gameMode = GameType.SURVIVAL;

    protected Player(Level level) { super(level); }

    public Inventory m_150109_() { return inventory; }
    public Abilities m_150110_() { return abilities; }
    public void m_6885_() {}
    public void setGameMode(GameType gameMode) { this.gameMode = gameMode; }
    public boolean m_7500_() { return gameMode == GameType.CREATIVE; }
    public boolean m_5833_() { return gameMode == GameType.SPECTATOR; }
    public void m_213846_(Component message) { messages.add(message); }
    public List<Component> getMessages() { return messages; }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        if (slot == EquipmentSlot.MAINHAND) return inventory.getSelected();
        return slot == EquipmentSlot.OFFHAND ? inventory.m_8020_(40) : super.getItemBySlot(slot);
    }

    @Override
    public boolean isInvulnerableTo(DamageSource source) { return super.isInvulnerableTo(source); }

    @Override
    public boolean hurt(DamageSource source, float amount) { return super.hurt(source, amount); }

    @Override
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    public void attack(Entity target) {
        ItemStack stack = m_21205_();
        // Deals a flat 1 with no attributes or criticals, and calls hurtEnemy even when the hit is
        // refused, whereas the game calls it only after a hit lands.
        target.hurt(m_269291_().m_269075_(this), 1);
        if (target instanceof LivingEntity living && !stack.m_41619_()) stack.hurtEnemy(living, this);
    }

    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        if (stack.m_41619_()) return null;
        BlockPos pos = m_20183_();
        // Spawns 1.3 above the block position's corner with no motion, while the game starts from
        // eye height.
        ItemEntity entity = new ItemEntity(m_9236_(), pos.getX(), pos.getY() + 1.3, pos.getZ(), stack);
        if (MinecraftForge.EVENT_BUS.post(new ItemTossEvent(entity, this))) return null;
        if (!m_9236_().f_46443_) ((ServerLevel) m_9236_()).addFreshEntity(entity);
        return entity;
    }
}
