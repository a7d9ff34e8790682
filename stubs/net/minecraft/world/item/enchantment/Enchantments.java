// Stand-in for Minecraft's Enchantments (stubs/, not the game).
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;

public class Enchantments {
    public static final Enchantment f_44985_ = new Enchantment(Enchantment.Rarity.VERY_RARE, // SILK_TOUCH
            EnchantmentCategory.DIGGER, new EquipmentSlot[] {EquipmentSlot.MAINHAND}) {};
}
