// Stand-in.
package net.minecraft.world.entity;

import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.living.*;

public abstract class LivingEntity extends Entity {
    private final ItemStack[] hands = { ItemStack.f_41583_, ItemStack.f_41583_ };
    private float health = m_21233_();

    protected LivingEntity(Level level) { super(level); }

    public float m_21233_() { return 20; }
    public float m_21223_() { return health; }
    public void m_21153_(float health) { this.health = Math.max(0, Math.min(health, m_21233_())); }
    public boolean m_6084_() { return !m_213877_() && health > 0; }
    public boolean m_21224_() { return health <= 0; }

    public ItemStack getItemBySlot(EquipmentSlot slot) { return slot.ordinal() < 2 ? hands[slot.ordinal()] : ItemStack.f_41583_; }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { hands[slot.ordinal()] = stack; }
    public ItemStack m_21205_() { return getItemBySlot(EquipmentSlot.MAINHAND); }
    public ItemStack m_21206_() { return getItemBySlot(EquipmentSlot.OFFHAND); }
    public ItemStack m_21120_(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? m_21205_() : m_21206_(); }

    public void m_21166_(EquipmentSlot slot) {}

    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
        // While f_19802_ is above 10 every hit is refused; the game still applies the part of a
        // stronger hit that exceeds the last one.
        if (isInvulnerableTo(source) || m_9236_().f_46443_ || m_21224_() || f_19802_ > 10) return false;
        if (MinecraftForge.EVENT_BUS.post(new LivingHurtEvent(this, source, amount))) return false;
        f_19802_ = 20;
        // The full amount is taken with no armour reduction, and a changed amount on the hurt
        // event is not read back, unlike the game.
        m_21153_(health - amount);
        if (m_21224_()) m_6667_(source);
        return true;
    }

    public void m_6667_(DamageSource source) { MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source)); }

    @Override
    public void tick() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) return;
        if (f_19802_ > 0) f_19802_--;
        super.tick();
    }
}
