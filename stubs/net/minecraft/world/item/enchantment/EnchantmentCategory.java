// Stand-in for Minecraft's EnchantmentCategory (stubs/, not the game).
package net.minecraft.world.item.enchantment;

public enum EnchantmentCategory { DIGGER, BREAKABLE }
