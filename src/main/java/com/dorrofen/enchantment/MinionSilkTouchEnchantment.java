/*
 * Defines a single-level enchantment limited to CommandStickItem, with a fixed window of 25 to 50
 * and a VERY_RARE rarity.
 */
package com.dorrofen.enchantment;

import com.dorrofen.item.CommandStickItem;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class MinionSilkTouchEnchantment extends Enchantment {

    public MinionSilkTouchEnchantment() {
        super(Rarity.VERY_RARE, EnchantmentCategory.BREAKABLE, new EquipmentSlot[] { EquipmentSlot.MAINHAND });
    }

    @Override
    public int m_6586_() {
        return 1;
    }

    @Override
    public int m_6183_(int pLevel) {
        // Ignores pLevel because the maximum level is 1, so there is only ever one window.
        return 25;
    }

    @Override
    public int m_6175_(int pLevel) {
        return 50;
    }

    @Override
    public boolean m_6594_() {
        return true;
    }

    @Override
    public boolean m_6592_() {
        return true;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        // Any item other than a CommandStickItem is refused here and in the general check below.
        return stack.m_41720_() instanceof CommandStickItem;
    }

    @Override
    public boolean m_6081_(ItemStack pStack) {
        return pStack.m_41720_() instanceof CommandStickItem;
    }
}
