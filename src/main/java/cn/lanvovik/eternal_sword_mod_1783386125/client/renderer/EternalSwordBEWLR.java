package cn.lanvovik.eternal_sword_mod_1783386125.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

/**
 * Item renderer that draws the sword's baked model through a render type bound to the block atlas.
 */
public class EternalSwordBEWLR extends BlockEntityWithoutLevelRenderer {

    public EternalSwordBEWLR(BlockEntityRenderDispatcher pBlockEntityRenderDispatcher, EntityModelSet pEntityModelSet) {
        super(pBlockEntityRenderDispatcher, pEntityModelSet);
    }

    @Override
    public void m_108829_(ItemStack pStack, ItemDisplayContext pDisplayContext, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight, int pPackedOverlay) {
        // This push is matched by the pop at the end. Any early return added in between must also
        // pop, or the caller's pose stack stays shifted.
        pPoseStack.m_85836_();

        Minecraft mc = Minecraft.m_91087_();
        ItemRenderer itemRenderer = mc.m_91291_();

        // Get the item's baked model
        BakedModel model = itemRenderer.m_174264_(pStack, mc.f_91073_, mc.f_91074_, 0);

        // Render the model from the block atlas its quads point into
        RenderType renderType = RenderType.m_110452_(TextureAtlas.f_118259_);
        // Every quad of the model goes through this one consumer, so all of it is drawn from the
        // block atlas.
        VertexConsumer consumer = pBuffer.m_6299_(renderType);

        itemRenderer.m_115189_(model, pStack, pPackedLight, pPackedOverlay, pPoseStack, consumer);

        pPoseStack.m_85849_();
    }
}
