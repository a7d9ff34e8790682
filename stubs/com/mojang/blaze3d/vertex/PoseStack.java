// Stand-in for Mojang's PoseStack (stubs/, not the game): a stack of translations.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<double[]> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new double[3]);
    }

    public double[] last() { return poses.peek(); }

    public void m_85836_() { poses.push(last().clone()); } // pushPose

    public void m_85837_(double x, double y, double z) { // translate
        double[] t = last();
        t[0] += x;
        t[1] += y;
        t[2] += z;
    }

    public void m_85849_() { poses.pop(); } // popPose
}
