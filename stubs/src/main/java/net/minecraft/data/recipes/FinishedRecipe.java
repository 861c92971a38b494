// Stand-in.
package net.minecraft.data.recipes;

import com.google.gson.*;
import net.minecraft.resources.*;

public interface FinishedRecipe {
    ResourceLocation getId();
    JsonObject serializeRecipe();
}
