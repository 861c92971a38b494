// Stand-in.
package net.minecraft.client.resources.model;

import java.util.*;

public interface BakedModel {
    /**
     * Takes no arguments and gives float arrays, unlike Minecraft's getQuads, which takes a block
     * state, side and random source and gives BakedQuad objects.
     */
    List<float[]> getQuads();
}
