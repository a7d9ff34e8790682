// Stand-in for Minecraft's SoundEvents (stubs/, not the game).
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_11913_ = new SoundEvent(); // summon
    public static final SoundEvent f_12090_ = new SoundEvent(); // dismiss all
    public static final SoundEvent f_12447_ = new SoundEvent(); // stair placed
}
