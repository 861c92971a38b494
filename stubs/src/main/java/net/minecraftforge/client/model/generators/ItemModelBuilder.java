// Stand-in.
package net.minecraftforge.client.model.generators;

import com.google.gson.*;
import net.minecraft.resources.*;

public class ItemModelBuilder {
    private final JsonObject json = new JsonObject(), textures = new JsonObject();

    public ItemModelBuilder(ResourceLocation parent) {
        json.addProperty("parent", parent.toString());
        json.add("textures", textures);
    }

    public ItemModelBuilder texture(String key, ResourceLocation texture) {
        // Forge's builder throws for a texture not found.
        textures.addProperty(key, texture.toString());
        return this;
    }

    public JsonObject toJson() { return json; }
}
