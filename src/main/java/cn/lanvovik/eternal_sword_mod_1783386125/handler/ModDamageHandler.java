package cn.lanvovik.eternal_sword_mod_1783386125.handler;

import cn.lanvovik.eternal_sword_mod_1783386125.item.ModItems;

import java.lang.reflect.Field;
import java.util.Locale;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

public class ModDamageHandler {

    /**
     * True when the attacking entity is a living entity with the sword in its main hand.
     */
    public static boolean isEternalSwordDamage(DamageSource source) {
        return source.m_7639_() instanceof LivingEntity attacker
                && attacker.m_21205_().m_150930_(ModItems.ETERNAL_SWORD.get());
    }

    /**
     * Sets every boolean field named with "invulnerable" or "invincible" (any case), in the
     * entity's class and its superclasses, to false, so mobs made invulnerable that way still die.
     */
    public static void clearModInvulnerableFields(LivingEntity entity) {
        for (Class<?> clazz = entity.getClass(); clazz != null && clazz != Object.class; clazz = clazz.getSuperclass()) {
            for (Field field : clazz.getDeclaredFields()) {
                String name = field.getName().toLowerCase(Locale.ROOT);
                if (field.getType() != boolean.class || !(name.contains("invulnerable") || name.contains("invincible"))) continue;
                try {
                    field.setAccessible(true);
                    field.setBoolean(entity, false);
                } catch (Exception ignored) {}
            }
        }
    }
}
