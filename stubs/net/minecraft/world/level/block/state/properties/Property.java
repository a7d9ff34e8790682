// Stand-in for Minecraft's Property (stubs/, not the game).
package net.minecraft.world.level.block.state.properties;

public record Property<T>(String name) {
}
