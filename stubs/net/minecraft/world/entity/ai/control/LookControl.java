// Stand-in for Minecraft's LookControl (stubs/, not the game): only keeps the target.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;

public class LookControl {
    public double wantedX, wantedY, wantedZ;

    public void m_24946_(double x, double y, double z) { // setLookAt
        wantedX = x;
        wantedY = y;
        wantedZ = z;
    }

    public void m_24960_(Entity entity, float yaw, float pitch) { // setLookAt
        m_24946_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
    }
}
