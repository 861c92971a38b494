// Stand-in.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;
import com.google.common.collect.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraftforge.client.extensions.common.*;
import net.minecraftforge.registries.*;

public class Item implements ItemLike {
    protected static final UUID f_41375_ = UUID.nameUUIDFromBytes("attack_speed".getBytes());
    private final Properties properties;
    private Object renderProperties;

    public Item(Properties properties) {
        this.properties = properties;
        // Client extensions are requested in every environment, whereas Forge asks only on the
        // client.
        initializeClient(extensions -> this.renderProperties = extensions);
    }

    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;
        Rarity rarity = Rarity.COMMON;
        boolean fireResistant;

        public Properties m_41487_(int maxStackSize) { this.maxStackSize = maxStackSize; return this; }
        public Properties m_41497_(Rarity rarity) { this.rarity = rarity; return this; }
        public Properties m_41486_() { this.fireResistant = true; return this; }

        public Properties defaultDurability(int maxDamage) {
            // The stack size is left as is, while the game's durability setting also makes it 1.
            if (this.maxDamage == 0) this.maxDamage = maxDamage;
            return this;
        }
    }

    @Override public Item asItem() { return this; }
    public int getMaxStackSize() { return properties.maxStackSize; }
    public int getMaxDamage() { return properties.maxDamage; }
    public Rarity getRarity(ItemStack stack) { return properties.rarity; }
    public boolean isFireResistant() { return properties.fireResistant; }
    public int getEnchantmentValue() { return 0; }

    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) { return ImmutableMultimap.of(); }
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) { return false; }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.pass(player.m_21120_(hand));
    }

    /**
     * Always false here, whereas the game shows the glint for enchanted stacks.
     */
    public boolean m_5812_(ItemStack stack) { return false; }
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {}

    public Component m_7626_(ItemStack stack) {
        return Component.m_237115_("item." + ForgeRegistries.ITEMS.getKey(this).toString().replace(':', '.'));
    }

    public void initializeClient(Consumer<IClientItemExtensions> consumer) {}
    public Object getRenderPropertiesInternal() { return renderProperties; }
}
