// Stand-in.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    /**
     * Just one method, so a lambda fits; Minecraft's interface declares more.
     */
    VertexConsumer vertex(double x, double y, double z);
}
