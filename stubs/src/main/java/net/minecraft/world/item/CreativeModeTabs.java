// Stand-in.
package net.minecraft.world.item;

import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraftforge.registries.*;

public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> f_256797_ = register("combat");
    public static final ResourceKey<CreativeModeTab> TOOLS_AND_UTILITIES = register("tools_and_utilities");

    private static ResourceKey<CreativeModeTab> register(String name) {
        ResourceKey<CreativeModeTab> key = ResourceKey.create(Registries.f_279569_, new ResourceLocation(name));
        // Each tab gets only a title, with no icon and no items, unlike the game's filled tabs.
        ForgeRegistry.of(Registries.f_279569_).register(key.location(),
                CreativeModeTab.builder().m_257941_(Component.m_237115_("itemGroup." + name)).m_257652_());
        return key;
    }

    public static void buildAllTabContents(CreativeModeTab.ItemDisplayParameters parameters) {
        ForgeRegistry.of(Registries.f_279569_).getValues().forEach(tab -> tab.buildContents(parameters));
    }
}
