/*
 * Generates item model JSON during data generation: one model for the registered sword, named by
 * the path of its registry id, with the item/handheld parent and a single layer0 texture in the
 * mod's namespace.
 */
package cn.lanvovik.eternal_sword_mod_1783386125.data;

import cn.lanvovik.eternal_sword_mod_1783386125.item.ModItems;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.model.generators.ItemModelProvider;
import net.minecraftforge.common.data.ExistingFileHelper;

public class ModItemModelProvider extends ItemModelProvider {
    public ModItemModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        // The mod id given here decides which assets folder the generated model files are written
        // under.
        super(output, "eternal_sword_mod_1783386125", existingFileHelper);
    }

    @Override
    protected void registerModels() {
        // 生成物品模型 JSON
        withExistingParent(ModItems.ETERNAL_SWORD.getId().m_135815_(), new ResourceLocation("item/handheld"))
                .texture("layer0", new ResourceLocation("eternal_sword_mod_1783386125", "item/eternal_sword"));
    }
}
