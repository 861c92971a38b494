// Stand-in.
package net.minecraftforge.registries;

import net.minecraft.core.registries.*;
import net.minecraft.world.item.*;

public class ForgeRegistries {
    public static final IForgeRegistry<Item> ITEMS = ForgeRegistry.of(Registries.ITEM);
}
