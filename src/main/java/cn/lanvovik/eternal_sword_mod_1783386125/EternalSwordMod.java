/*
 * Mod entry point: when Forge builds it, it hands the mod event bus first to the item registrar
 * and then to the creative tab registrar.
 */
package cn.lanvovik.eternal_sword_mod_1783386125;

import cn.lanvovik.eternal_sword_mod_1783386125.item.ModCreativeTab;
import cn.lanvovik.eternal_sword_mod_1783386125.item.ModItems;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("eternal_sword_mod_1783386125")
public class EternalSwordMod {

    public EternalSwordMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModItems.register(modEventBus);
        ModCreativeTab.register(modEventBus);
    }
}
