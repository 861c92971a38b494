/*
 * A recipe data provider whose build step writes nothing, so registering it adds no recipe files
 * to the generated server data.
 */
package cn.lanvovik.eternal_sword_mod_1783386125.data;

import java.util.function.Consumer;

import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeProvider;

public class ModRecipeProvider extends RecipeProvider {
    public ModRecipeProvider(PackOutput pOutput) {
        super(pOutput);
    }

    @Override
    protected void m_245200_(Consumer<FinishedRecipe> pWriter) {
        // 不生成任何配方
    }
}
