// Stand-in for Minecraft's EquipmentSlot (stubs/, not the game).
package net.minecraft.world.entity;

public enum EquipmentSlot { MAINHAND, OFFHAND }
