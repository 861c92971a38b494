// Stand-in.
package net.minecraft.client.renderer.entity;

import java.util.*;
import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class ItemRenderer {
    public BakedModel m_174264_(ItemStack stack, Level level, LivingEntity entity, int seed) {
        // The same single quad for every item, unlike Minecraft's model lookup.
        return () -> List.of(new float[] { 0, 0, 0.5f, 1, 0, 0.5f, 1, 1, 0.5f, 0, 1, 0.5f });
    }

    public void m_115189_(BakedModel model, ItemStack stack, int packedLight, int packedOverlay, PoseStack poseStack, VertexConsumer consumer) {
        for (float[] quad : model.getQuads()) {
            for (int i = 0; i < quad.length; i += 3) consumer.vertex(quad[i], quad[i + 1], quad[i + 2]);
        }
    }
}
