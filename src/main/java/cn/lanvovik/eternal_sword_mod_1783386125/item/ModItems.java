/*
 * Declares the mod's item register and its one item, a sword built on ModTiers.ETERNAL, and
 * attaches the register to the mod event bus when register is called.
 */
package cn.lanvovik.eternal_sword_mod_1783386125.item;

import cn.lanvovik.eternal_sword_mod_1783386125.ModTiers;
import cn.lanvovik.eternal_sword_mod_1783386125.item.custom.EternalSwordItem;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "eternal_sword_mod_1783386125");

    /**
     * Damage bonus 0 and speed -2.4 go to EternalSwordItem, which reuses the speed value unchanged
     * for its main-hand modifier; the chained properties also set Rarity.EPIC.
     */
    public static final RegistryObject<Item> ETERNAL_SWORD = ITEMS.register("eternal_sword",
            () -> new EternalSwordItem(ModTiers.ETERNAL, 0, -2.4f,
                    new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC).m_41486_()));

    public static void register(IEventBus modEventBus) {
        ITEMS.register(modEventBus);
    }
}
