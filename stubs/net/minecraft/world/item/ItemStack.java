// Stand-in for Minecraft's ItemStack (stubs/, not the game).
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0); // EMPTY

    private final Item item;
    private int count;
    public final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    /**
     * Two empty stacks give false here; Minecraft counts them as the same.
     */
    public static boolean isSameItemSameTags(ItemStack a, ItemStack b) {
        return !a.m_41619_() && a.item == b.item && a.enchantments.equals(b.enchantments);
    }

    public Item m_41720_() { return m_41619_() ? null : item; } // getItem

    public int m_41613_() { return m_41619_() ? 0 : count; } // getCount

    public void m_41774_(int amount) { count -= amount; } // shrink

    public boolean m_41619_() { return item == null || count <= 0; } // isEmpty

    public boolean m_41614_() { return !m_41619_() && item.edible; } // isEdible

    public int getMaxStackSize() { return m_41619_() ? 64 : item.maxStackSize; }

    public void m_41663_(Enchantment enchantment, int level) { enchantments.put(enchantment, level); } // enchant

    public ItemStack m_41777_() { // copy
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        copy.enchantments.putAll(enchantments);
        return copy;
    }

    /** Moves as much of this stack as fits onto target, a stack of the same item. */
    public void mergeInto(ItemStack target) {
        int moved = Math.min(count, target.getMaxStackSize() - target.count);
        target.count += moved;
        count -= moved;
    }

    public ItemStack split(int amount) {
        ItemStack part = m_41777_();
        part.count = Math.min(amount, count);
        m_41774_(part.count);
        return part;
    }

    /**
     * Only id and count are written, the count as an int; Minecraft writes it as a byte and also
     * saves enchantments, which are lost here.
     */
    public CompoundTag save(CompoundTag tag) {
        tag.m_128359_("id", String.valueOf(ForgeRegistries.ITEMS.keyOf(item)));
        tag.m_128405_("Count", count);
        return tag;
    }

    public static ItemStack of(CompoundTag tag) {
        return ForgeRegistries.ITEMS.entries.entrySet().stream()
                .filter(e -> e.getKey().toString().equals(tag.m_128461_("id")))
                .map(e -> new ItemStack(e.getValue(), tag.m_128451_("Count"))).findFirst().orElse(f_41583_);
    }
}
