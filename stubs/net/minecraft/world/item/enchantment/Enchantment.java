// Stand-in for Minecraft's Enchantment (stubs/, not the game): the rules a subclass overrides.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public abstract class Enchantment {
    public enum Rarity { COMMON, UNCOMMON, RARE, VERY_RARE }

    protected Enchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) {}

    public int m_6586_() { return 1; } // getMaxLevel

    public int m_6183_(int level) { return 1 + level * 10; } // getMinCost

    public int m_6175_(int level) { return m_6183_(level) + 5; } // getMaxCost

    public boolean m_6594_() { return true; } // isTradeable

    public boolean m_6592_() { return true; } // isDiscoverable

    public boolean m_6081_(ItemStack stack) { return stack.m_41720_() != null && stack.m_41720_().m_8120_(stack); } // canEnchant

    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        return m_6081_(stack);
    }
}
