// Stand-in for Minecraft's DamageSource (stubs/, not the game).
package net.minecraft.world.damagesource;

public record DamageSource(String type) {
}
