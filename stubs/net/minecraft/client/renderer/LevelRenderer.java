// Stand-in for Minecraft's LevelRenderer (stubs/, not the game): hands a box's twelve edges, moved
// by the pose, to the consumer.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.world.phys.AABB;

public class LevelRenderer {
    public static void m_109646_(PoseStack pose, VertexConsumer consumer, AABB box, float r, float g, float b, float a) { // renderLineBox
        double[] t = pose.last();
        double[][] c = {{box.minX, box.maxX}, {box.minY, box.maxY}, {box.minZ, box.maxZ}};
        for (int corner = 0; corner < 8; corner++) {
            for (int axis = 1; axis < 8; axis <<= 1) {
                if ((corner & axis) != 0) continue;
                for (int end : new int[] {corner, corner | axis}) {
                    consumer.vertex(t[0] + c[0][end & 1], t[1] + c[1][end >> 1 & 1], t[2] + c[2][end >> 2 & 1]);
                }
            }
        }
    }
}
