// Stand-in for Minecraft's RenderBuffers (stubs/, not the game): one consumer that keeps what it gets.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

public class RenderBuffers {
    public final VertexConsumer consumer = new VertexConsumer();

    public MultiBufferSource m_110104_() { return type -> consumer; } // bufferSource
}
