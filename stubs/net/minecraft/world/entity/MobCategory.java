// Stand-in for Minecraft's MobCategory (stubs/, not the game).
package net.minecraft.world.entity;

public enum MobCategory { CREATURE, MISC }
