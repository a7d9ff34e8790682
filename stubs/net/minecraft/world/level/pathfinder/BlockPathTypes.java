// Stand-in for Minecraft's BlockPathTypes (stubs/, not the game).
package net.minecraft.world.level.pathfinder;

public enum BlockPathTypes { DANGER_FIRE, DAMAGE_FIRE, DANGER_OTHER, DAMAGE_OTHER }
