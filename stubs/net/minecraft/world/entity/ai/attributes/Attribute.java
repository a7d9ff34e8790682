// Stand-in for Minecraft's Attribute (stubs/, not the game).
package net.minecraft.world.entity.ai.attributes;

public record Attribute(String name) {
}
