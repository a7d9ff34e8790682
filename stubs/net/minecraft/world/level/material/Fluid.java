// Stand-in for Minecraft's Fluid (stubs/, not the game).
package net.minecraft.world.level.material;

public class Fluid {
    public final FluidState state = new FluidState(this);
}
