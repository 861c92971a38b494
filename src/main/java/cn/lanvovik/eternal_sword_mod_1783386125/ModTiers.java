/*
 * Defines one shared tool tier as a static ForgeTier built from fixed numbers, a block tag created
 * under the mod's namespace, and a supplier for the repair ingredient, so any item given this tier
 * reads its stats from this single object.
 */
package cn.lanvovik.eternal_sword_mod_1783386125;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.ForgeTier;

public class ModTiers {
    // 无敌传说之符等级：耐久 5000, 挖掘速度 9.0, 攻击伤害加成 0, 附魔能力 30, 无修复材料
    public static final ForgeTier ETERNAL = new ForgeTier(
            4, // 采集等级
            5000,   // 耐久
            9.0F,  // 挖掘速度
            0.0F,  // 攻击伤害加成
            30, // 附魔能力
            BlockTags.create(new ResourceLocation("eternal_sword_mod_1783386125", "needs_eternal_tool")),
            () -> Ingredient.f_43901_
    );
}
