// Stand-in for Minecraft's Fluids (stubs/, not the game).
package net.minecraft.world.level.material;

public class Fluids {
    public static final Fluid f_76191_ = new Fluid(); // EMPTY
    public static final Fluid f_76192_ = new Fluid(); // FLOWING_WATER
    public static final Fluid f_76193_ = new Fluid(); // WATER
}
