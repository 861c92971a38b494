// Stand-in.
package net.minecraft.data.recipes;

import java.io.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.data.*;

public abstract class RecipeProvider implements DataProvider {
    private final PackOutput output;

    public RecipeProvider(PackOutput output) { this.output = output; }

    protected abstract void m_245200_(Consumer<FinishedRecipe> writer);

    @Override
    public void run() throws IOException {
        List<FinishedRecipe> recipes = new ArrayList<>();
        m_245200_(recipes::add);
        // A repeated id just overwrites the earlier file here, while the game's RecipeProvider
        // throws on it.
        for (FinishedRecipe recipe : recipes) {
            DataProvider.saveStable(recipe.serializeRecipe(), output.getOutputFolder()
                    .resolve("data/" + recipe.getId().getNamespace() + "/recipes/" + recipe.getId().m_135815_() + ".json"));
        }
    }
}
