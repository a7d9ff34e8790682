/*
 * Defines an enchantment with three levels that can be applied only to a CommandStickItem, both at
 * the enchanting table and by the general check.
 */
package com.dorrofen.enchantment;

import com.dorrofen.item.CommandStickItem;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class MinionCapacityEnchantment extends Enchantment {

    public MinionCapacityEnchantment() {
        super(Rarity.RARE, EnchantmentCategory.BREAKABLE, new EquipmentSlot[] { EquipmentSlot.MAINHAND });
    }

    @Override
    public int m_6586_() {
        return 3;
    }

    @Override
    public int m_6183_(int pLevel) {
        // The value rises by 10 per level: 15 at level 1, 25 at level 2 and 35 at level 3.
        return 15 + (pLevel - 1) * 10;
    }

    @Override
    public int m_6175_(int pLevel) {
        // Adds 20 to the value for the same level, so level 1 spans 15 to 35 and level 3 spans 35
        // to 55.
        return this.m_6183_(pLevel) + 20;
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
        return stack.m_41720_() instanceof CommandStickItem;
    }

    @Override
    public boolean m_6081_(ItemStack pStack) {
        return pStack.m_41720_() instanceof CommandStickItem;
    }
}
