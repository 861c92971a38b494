// Stand-in.
package net.minecraftforge.client.extensions.common;

import net.minecraft.client.renderer.*;
import net.minecraft.world.item.*;

public interface IClientItemExtensions {
    static IClientItemExtensions of(ItemStack stack) {
        return stack.getItem().getRenderPropertiesInternal() instanceof IClientItemExtensions e ? e : new IClientItemExtensions() {};
    }

    /**
     * Forge's default returns the vanilla renderer, not null.
     */
    default BlockEntityWithoutLevelRenderer getCustomRenderer() { return null; }
}
