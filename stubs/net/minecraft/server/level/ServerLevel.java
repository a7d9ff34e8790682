// Stand-in for Minecraft's ServerLevel (stubs/, not the game).
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.UUID;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel() {
        super(false);
    }

    public Entity m_8791_(UUID id) { // getEntity
        return entities.stream().filter(e -> e.m_20148_().equals(id)).findFirst().orElse(null);
    }

    /**
     * Sends nothing and answers 0; the game answers how many players got the particles.
     */
    public int m_8767_(ParticleOptions type, double x, double y, double z, int count, double dx, double dy, double dz,
            double speed) { // sendParticles
        return 0;
    }

    /** Ticks each entity, then drops the removed ones. */
    public void tick() {
        for (Entity e : new ArrayList<>(entities)) {
            if (!e.isRemoved()) {
                e.f_19797_++;
                e.tick();
            }
        }
        entities.removeIf(Entity::isRemoved);
    }
}
