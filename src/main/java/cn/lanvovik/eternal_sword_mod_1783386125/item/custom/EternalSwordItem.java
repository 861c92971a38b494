/*
 * Defines a sword whose hit, use and display behaviour go well beyond a normal sword. On the
 * server, a hit zeroes the target and every non-player living entity in a box reaching eight
 * blocks around it, then strips each one from the level's entity storage through
 * forceRemoveEntity, which reaches into level internals by reflection. Using the item either
 * toggles a per-level freeze kept by TimeStopHandler or clears boss bars and removes every
 * non-player entity in the level, with EntityRemovalHandler as a fallback. The tooltip and the
 * name are rebuilt from the system clock as text with a separate colour for each character.
 */
package cn.lanvovik.eternal_sword_mod_1783386125.item.custom;

import cn.lanvovik.eternal_sword_mod_1783386125.client.ClientHandler;
import cn.lanvovik.eternal_sword_mod_1783386125.handler.EntityRemovalHandler;
import cn.lanvovik.eternal_sword_mod_1783386125.handler.ModDamageHandler;
import cn.lanvovik.eternal_sword_mod_1783386125.handler.RenderBlocker;
import cn.lanvovik.eternal_sword_mod_1783386125.handler.TimeStopHandler;
import cn.lanvovik.eternal_sword_mod_1783386125.item.ModItems;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.awt.Color;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.core.SectionPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.bossevents.CustomBossEvent;
import net.minecraft.server.bossevents.CustomBossEvents;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.end.EndDragonFight;
import net.minecraft.world.level.entity.EntityLookup;
import net.minecraft.world.level.entity.EntitySection;
import net.minecraft.world.level.entity.EntitySectionStorage;
import net.minecraft.world.level.entity.PersistentEntitySectionManager;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class EternalSwordItem extends SwordItem {

    /**
     * Used as the inflate amount on a one-block box, so the area spans 17 blocks on each axis,
     * centred on the target's block.
     */
    private static final int AOE_KILL_RADIUS = 8;
    /**
     * Built once in the constructor and handed out for every main-hand query, so it never changes
     * after construction.
     */
    private final Multimap<Attribute, AttributeModifier> cachedModifiers;
    private final float attackSpeed;

    /**
     * The map holds only an attack-speed entry under the inherited f_41375_ id, with the raw speed
     * argument applied as ADDITION (for example -2.4 from ModItems); no attack-damage entry is put
     * into it.
     */
    public EternalSwordItem(Tier tier, int attackDamageModifier, float attackSpeedModifier, Properties properties) {
        super(tier, attackDamageModifier, attackSpeedModifier, properties);
        this.attackSpeed = attackSpeedModifier;
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", this.attackSpeed, AttributeModifier.Operation.ADDITION));
        this.cachedModifiers = builder.build();
    }

    /**
     * Rendering of this item is delegated to whatever renderer ClientHandler.getBEWLR returns.
     */
    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                return ClientHandler.getBEWLR();
            }
        });
    }

    /**
     * Main hand gets the cached single-entry map; every other slot falls back to the SwordItem
     * behaviour.
     */
    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        if (slot == EquipmentSlot.MAINHAND) return cachedModifiers;
        return super.m_7167_(slot);
    }

    /**
     * The kill logic runs only when the target level's f_46443_ is false and the attacker is a
     * Player; the ServerLevel casts follow from that check. Each kill clears mod invulnerability
     * fields, resets f_19802_, builds a damage source attributed to the player, zeroes the entity,
     * calls m_6667_ with that source and then force-removes it. Returns true in every case.
     */
    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (!target.m_9236_().f_46443_ && attacker instanceof Player player) {
            if (target.m_6084_() && target.m_21223_() > 0) {
                ModDamageHandler.clearModInvulnerableFields(target);
                target.f_19802_ = 0;
                DamageSource source = target.m_269291_().m_269075_(player);
                // A player target loses every inventory stack except sword copies before being
                // zeroed and removed.
                if (target instanceof ServerPlayer sp) forceDropAllItems(sp);
                target.m_21153_(0);
                target.m_6667_(source);
                forceRemoveEntity((ServerLevel) target.m_9236_(), target);
            }

            AABB aoeBox = new AABB(target.m_20183_()).m_82400_(AOE_KILL_RADIUS);
            // The filter leaves out the direct target, the attacker and every Player, so the area
            // part never hits players and the target is not processed twice.
            List<LivingEntity> nearby = target.m_9236_().m_6443_(LivingEntity.class, aoeBox,
                    e -> e != target && e != player && !(e instanceof Player));
            for (LivingEntity entity : nearby) {
                // Entities that are already dead or at zero health are skipped rather than killed
                // again.
                if (!entity.m_6084_() || entity.m_21223_() <= 0) continue;
                ModDamageHandler.clearModInvulnerableFields(entity);
                entity.f_19802_ = 0;
                DamageSource aoeSource = entity.m_269291_().m_269075_(player);
                entity.m_21153_(0);
                entity.m_6667_(aoeSource);
                forceRemoveEntity((ServerLevel) entity.m_9236_(), entity);
            }
        }
        // Runs after the kill logic on both sides and for any attacker, costing one durability
        // point per hit.
        stack.m_41622_(1, attacker, p -> p.m_21166_(EquipmentSlot.MAINHAND));
        return true;
    }

    /**
     * Walks every slot by index; each non-empty stack that is not the sword is passed to m_19983_
     * and its slot is then set to f_41583_. Sword stacks stay where they are, and empty slots are
     * left untouched.
     */
    public static void forceDropAllItems(ServerPlayer player) {
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack item = player.m_150109_().m_8020_(i);
            if (!item.m_41619_() && !item.m_150930_(ModItems.ETERNAL_SWORD.get())) {
                player.m_19983_(item);
                player.m_150109_().m_6836_(i, ItemStack.f_41583_);
            }
        }
    }

    /**
     * Acts only when f_46443_ is false: sneaking toggles the freeze, otherwise the level is
     * cleared. The same stack is returned to the caller either way.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!level.f_46443_) {
            if (player.m_6144_()) toggleTimeStop((ServerLevel) level, player);
            else clearAllEntities((ServerLevel) level, player);
        }
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    /**
     * The frozen state lives in TimeStopHandler per level, so a second sneak-use on the same level
     * undoes the first.
     */
    private void toggleTimeStop(ServerLevel level, Player player) {
        if (TimeStopHandler.isFrozen(level)) {
            TimeStopHandler.unfreeze(level);
            player.m_213846_(Component.m_237113_("§b时间停止已解除。"));
        } else {
            TimeStopHandler.freeze(level, player);
            player.m_213846_(Component.m_237113_("§d时间已停止！整个世界进入了冻结状态。再次按下 §eShift+右键 §d解除。"));
        }
    }

    /**
     * RenderBlocker.restore sits in finally so it runs even if clearing throws. Boss bars are
     * cleared first, while the entities still exist, so their fields can still be read. The count
     * adds one per forceRemoveEntity call, so an entity met again in a later pass is counted
     * again.
     */
    private void clearAllEntities(ServerLevel level, Player player) {
        RenderBlocker.replaceAndBlock();
        try {
            // Snapshot all entities before iterating
            ArrayList<Entity> entityList = new ArrayList<>();
            level.m_142646_().m_142273_().forEach(entityList::add);

            for (Entity entity : entityList) {
                // Already removed entities and server players are left alone, both here and in the
                // removal loop.
                if (entity.m_213877_() || entity instanceof ServerPlayer) continue;
                clearEntityBossBar(entity);
            }

            // Clear the dragon fight boss bar and server custom boss events
            clearDragonBossBar(level);
            clearServerCustomBossEvents(level);

            // Remove entities repeatedly until none remain
            int count = 0;
            boolean anyRemaining;
            do {
                anyRemaining = false;
                entityList.clear();
                // The same list is refilled on each pass, so entities that appear after one pass
                // are removed in the next; the loop ends only after a pass where every listed
                // entity is already removed or is a server player.
                level.m_142646_().m_142273_().forEach(entityList::add);
                for (Entity entity : entityList) {
                    if (entity.m_213877_() || entity instanceof ServerPlayer) continue;
                    forceRemoveEntity(level, entity);
                    count++;
                    anyRemaining = true;
                }
            } while (anyRemaining);

            // Remove any survivors through the agent fallback
            List<Entity> survivors = EntityRemovalHandler.detectRemaining(level);
            // The extra message is sent only when survivors were found, and its number of removals
            // is added to the final total.
            if (!survivors.isEmpty()) {
                int agentCount = EntityRemovalHandler.agentAttackRemove(level, survivors);
                count += agentCount;
                player.m_213846_(Component.m_237113_("§4检测到 " + survivors.size() + " 个残留实体，Agent已清除 " + agentCount + " 个。"));
            }
            player.m_213846_(Component.m_237113_("§c已清除 " + count + " 个实体。"));
        } finally {
            RenderBlocker.restore();
        }
    }

    /**
     * getDeclaredFields does not include inherited fields, so the loop climbs superclasses up to
     * Object and checks every field whose type is ServerBossEvent or a subtype of it. Non-null
     * values have m_7706_ called on them. A failure on one field is swallowed, and the remaining
     * fields are still checked.
     */
    private static void clearEntityBossBar(Entity entity) {
        Class<?> clazz = entity.getClass();
        while (clazz != null && clazz != Object.class) {
            for (Field field : clazz.getDeclaredFields()) {
                if (ServerBossEvent.class.isAssignableFrom(field.getType())) {
                    try {
                        field.setAccessible(true);
                        ServerBossEvent bossEvent = (ServerBossEvent) field.get(entity);
                        if (bossEvent != null) bossEvent.m_7706_();
                    } catch (Exception ignored) {}
                }
            }
            clazz = clazz.getSuperclass();
        }
    }

    /**
     * The field is looked up by the name dragonEvent on the fight's runtime class; if the lookup
     * or the read fails, the exception is swallowed and no bar is touched. No dragon fight means
     * nothing to do.
     */
    private static void clearDragonBossBar(ServerLevel level) {
        try {
            EndDragonFight dragonFight = level.m_8586_();
            if (dragonFight != null) {
                Field fieldDragonEvent = dragonFight.getClass().getDeclaredField("dragonEvent");
                fieldDragonEvent.setAccessible(true);
                ServerBossEvent dragonEvent = (ServerBossEvent) fieldDragonEvent.get(dragonFight);
                if (dragonEvent != null) dragonEvent.m_7706_();
            }
        } catch (Exception ignored) {}
    }

    /**
     * Calls m_7706_ on every custom boss event the server holds; a failure partway stops the loop,
     * and the exception is swallowed.
     */
    private static void clearServerCustomBossEvents(ServerLevel level) {
        try {
            MinecraftServer server = level.m_7654_();
            if (server != null) {
                CustomBossEvents customBossEvents = server.m_129901_();
                for (CustomBossEvent event : customBossEvents.m_136304_()) {
                    event.m_7706_();
                }
            }
        } catch (Exception ignored) {}
    }

    /**
     * Returns true for every stack, whatever its state.
     */
    @Override
    public boolean m_5812_(ItemStack stack) {
        return true;
    }

    /**
     * m_146870_ and EntityRemovalHandler.unsafeDefend always run first. The reflective steps then
     * take the entity out of the visible lookup and out of the section keyed by its current block
     * position. Any exception, such as a field name that does not exist, is swallowed after
     * whatever steps had already completed.
     */
    public static void forceRemoveEntity(ServerLevel level, Entity entity) {
        entity.m_146870_();
        EntityRemovalHandler.unsafeDefend(entity);
        try {
            Field fieldEntityManager = ServerLevel.class.getDeclaredField("entityManager");
            fieldEntityManager.setAccessible(true);
            @SuppressWarnings("unchecked")
            PersistentEntitySectionManager<Entity> entityManager = (PersistentEntitySectionManager<Entity>) fieldEntityManager.get(level);

            Field fieldVisibleStorage = PersistentEntitySectionManager.class.getDeclaredField("visibleEntityStorage");
            fieldVisibleStorage.setAccessible(true);
            @SuppressWarnings("unchecked")
            EntityLookup<Entity> lookup = (EntityLookup<Entity>) fieldVisibleStorage.get(entityManager);
            lookup.m_156822_(entity);

            Field fieldSectionStorage = PersistentEntitySectionManager.class.getDeclaredField("sectionStorage");
            fieldSectionStorage.setAccessible(true);
            @SuppressWarnings("unchecked")
            EntitySectionStorage<Entity> sectionStorage = (EntitySectionStorage<Entity>) fieldSectionStorage.get(entityManager);
            long sectionKey = SectionPos.m_175568_(entity.m_20183_());
            EntitySection<Entity> section = sectionStorage.m_156895_(sectionKey);
            // The section lookup can return null when no section exists for that key, and then
            // only the lookup removal applies.
            if (section != null) section.m_188355_(entity);
        } catch (Exception ignored) {}
    }

    /**
     * Each character gets its own hue from the clock at the moment of the call. The hue advances
     * one degree every 50 ms, and the next character is 15 degrees further on; for example, at
     * time 1000 ms the hue is 20 for the first character and 50 for the third. OR-ing 0xFF000000
     * forces full alpha onto the packed RGB value.
     */
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);

        long time = System.currentTimeMillis();

        // 攻击伤害 - 彩虹
        MutableComponent damageText = Component.m_237113_("");
        String displayStr = "∞ 攻击伤害";
        for (int i = 0; i < displayStr.length(); i++) {
            int hue = (int)((time / 50 + i * 15) % 360);
            Color color = Color.getHSBColor(hue / 360f, 1f, 1f);
            int colorInt = 0xFF000000 | (color.getRed() << 16) | (color.getGreen() << 8) | color.getBlue();
            MutableComponent charComp = Component.m_237113_(String.valueOf(displayStr.charAt(i)));
            charComp.m_6270_(Style.f_131099_.m_178520_(colorInt));
            damageText.m_7220_(charComp);
        }
        tooltip.add(damageText);

        // 能力
        MutableComponent abilityText = Component.m_237113_("");
        String abilityStr = "时停: Shift+右键 | 清怪: 右键";
        for (int i = 0; i < abilityStr.length(); i++) {
            // The ability line uses a 20-degree step per character and saturation 0.8, so it
            // cycles in step with the damage line but looks paler.
            int hue = (int)((time / 50 + i * 20) % 360);
            Color color = Color.getHSBColor(hue / 360f, 0.8f, 1f);
            int colorInt = 0xFF000000 | (color.getRed() << 16) | (color.getGreen() << 8) | color.getBlue();
            MutableComponent charComp = Component.m_237113_(String.valueOf(abilityStr.charAt(i)));
            charComp.m_6270_(Style.f_131099_.m_178520_(colorInt));
            abilityText.m_7220_(charComp);
        }
        tooltip.add(abilityText);
    }

    // 动态变化的物品名称
    @Override
    public Component m_7626_(ItemStack stack) {
        long time = System.currentTimeMillis();
        int phaseMs = (int)(time % 8000);
        String name; boolean obfuscated;
        if (phaseMs < 3000) { name = "永恒之剑"; obfuscated = false; }
        else if (phaseMs < 4000) { name = "████"; obfuscated = true; }
        else if (phaseMs < 7000) { name = "Eternal Sword"; obfuscated = false; }
        else { name = "████"; obfuscated = true; }

        MutableComponent result = Component.m_237113_("");
        for (int i = 0; i < name.length(); i++) {
            int hue = (int)((time / 80 + i * 30) % 360);
            int colorInt = Color.HSBtoRGB(hue / 360f, 0.9f, 1f);
            MutableComponent charComp = Component.m_237113_(String.valueOf(name.charAt(i)));
            Style style = Style.f_131099_.m_178520_(colorInt);
            if (obfuscated) style = style.m_178524_(true);
            charComp.m_6270_(style);
            result.m_7220_(charComp);
        }
        return result;
    }
}
