/*
 * Registers a single creative tab under the mod's namespace through a deferred register, and
 * attaches that register to a mod event bus when register is called. The tab's icon, title and
 * contents all come from the sword in ModItems.
 */
package cn.lanvovik.eternal_sword_mod_1783386125.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTab {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "eternal_sword_mod_1783386125");

    /**
     * The builder lambda runs only when the register fires, and the display lambda adds just the
     * sword, so the tab lists one entry; the title is a translation key, not literal text.
     */
    public static final RegistryObject<CreativeModeTab> ETERNAL_SWORD_TAB = CREATIVE_MODE_TABS.register("eternal_sword_tab",
            () -> CreativeModeTab.builder().m_257737_(() -> new ItemStack(ModItems.ETERNAL_SWORD.get()))
                    .m_257941_(Component.m_237115_("creativetab.eternal_sword_mod_1783386125.eternal_sword_tab"))
                    .m_257501_((params, output) -> output.m_246326_(ModItems.ETERNAL_SWORD.get())).m_257652_());

    /**
     * Must be given the mod event bus during setup, or the tab is never added.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
