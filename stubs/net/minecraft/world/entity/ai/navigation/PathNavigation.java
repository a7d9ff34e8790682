// Stand-in for Minecraft's PathNavigation (stubs/, not the game): moves the mob straight toward
// its target by at most one block a step, terrain ignored.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    private final Mob mob;
    private Vec3 target;

    public PathNavigation(Mob mob) {
        this.mob = mob;
    }

    public boolean m_26519_(double x, double y, double z, double speed) { // moveTo
        target = new Vec3(x, y, z);
        return true;
    }

    public boolean m_5624_(Entity entity, double speed) { // moveTo
        return m_26519_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), speed);
    }

    public void m_26573_() { target = null; } // stop

    public boolean m_26571_() { return target == null; } // isDone

    public void m_7008_(boolean canFloat) {} // setCanFloat

    public void tick() {
        if (target == null) return;
        double dist = Math.sqrt(mob.m_20275_(target.f_82479_, target.f_82480_, target.f_82481_));
        double step = dist <= 1 ? 1 : 1 / dist;
        mob.setPos(mob.m_20185_() + (target.f_82479_ - mob.m_20185_()) * step,
                mob.m_20186_() + (target.f_82480_ - mob.m_20186_()) * step,
                mob.m_20189_() + (target.f_82481_ - mob.m_20189_()) * step);
        if (dist <= 1) target = null;
    }
}
