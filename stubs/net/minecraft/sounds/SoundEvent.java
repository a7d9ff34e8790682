// Stand-in for Minecraft's SoundEvent (stubs/, not the game).
package net.minecraft.sounds;

public class SoundEvent {
}
