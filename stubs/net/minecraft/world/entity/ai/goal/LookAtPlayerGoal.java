// Stand-in for Minecraft's LookAtPlayerGoal (stubs/, not the game): never starts.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class LookAtPlayerGoal extends Goal {
    public LookAtPlayerGoal(Mob mob, Class<?> target, float distance) {}

    @Override
    public boolean m_8036_() {
        return false;
    }
}
