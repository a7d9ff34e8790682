// Stand-in for Minecraft's SoundSource (stubs/, not the game).
package net.minecraft.sounds;

public enum SoundSource { PLAYERS }
