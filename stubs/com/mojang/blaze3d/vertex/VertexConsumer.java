// Stand-in for Mojang's VertexConsumer (stubs/, not the game): keeps the vertices it is given.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.phys.Vec3;

public class VertexConsumer {
    public final List<Vec3> vertices = new ArrayList<>();

    public VertexConsumer vertex(double x, double y, double z) {
        vertices.add(new Vec3(x, y, z));
        return this;
    }
}
