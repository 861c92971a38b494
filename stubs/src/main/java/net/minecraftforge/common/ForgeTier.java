// Stand-in.
package net.minecraftforge.common;

import java.util.function.*;
import net.minecraft.tags.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.block.*;

/**
 * There is no getRepairIngredient in this stub, unlike Forge's ForgeTier, which calls the supplier
 * through it.
 */
public record ForgeTier(int getLevel, int getUses, float getSpeed, float getAttackDamageBonus, int getEnchantmentValue,
                        TagKey<Block> getTag, Supplier<Ingredient> repairIngredient) implements Tier {
}
