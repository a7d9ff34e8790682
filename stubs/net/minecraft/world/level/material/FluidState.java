// Stand-in for Minecraft's FluidState (stubs/, not the game).
package net.minecraft.world.level.material;

public record FluidState(Fluid fluid) {
    public boolean m_192917_(Fluid other) { return fluid == other; } // is

    public boolean m_76178_() { return fluid == Fluids.f_76191_; } // isEmpty
}
