// Stand-in for Minecraft's ParticleTypes (stubs/, not the game).
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions f_123813_ = new ParticleOptions() {}; // summon particles
}
