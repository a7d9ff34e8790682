// Stand-in for Minecraft's SimpleContainer (stubs/, not the game).
package net.minecraft.world;

import java.util.Arrays;

import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final ItemStack[] items;

    public SimpleContainer(int size) {
        items = new ItemStack[size];
        Arrays.fill(items, ItemStack.f_41583_);
    }

    public int m_6643_() { return items.length; }

    /**
     * An out-of-range slot throws here; the game answers the empty stack.
     */
    public ItemStack m_8020_(int slot) { return items[slot]; }

    /**
     * Stored as given; the game also caps the count at its stack limit and marks the container
     * changed.
     */
    public void m_6836_(int slot, ItemStack stack) { items[slot] = stack; }

    /** addItem: fills matching stacks, then empty slots; answers what did not fit. */
    public ItemStack m_19173_(ItemStack stack) {
        ItemStack rest = stack.m_41777_();
        for (int pass = 0; pass < 2 && !rest.m_41619_(); pass++) {
            for (int i = 0; i < items.length && !rest.m_41619_(); i++) {
                ItemStack in = items[i];
                if (pass == 0 && ItemStack.isSameItemSameTags(in, rest)) {
                    rest.mergeInto(in);
                } else if (pass == 1 && in.m_41619_()) {
                    items[i] = rest.split(rest.getMaxStackSize());
                }
            }
        }
        return rest;
    }

    public boolean m_19183_(ItemStack stack) { // canAddItem
        for (ItemStack in : items) {
            if (in.m_41619_() || ItemStack.isSameItemSameTags(in, stack) && in.m_41613_() < in.getMaxStackSize()) return true;
        }
        return false;
    }

    public ListTag m_7927_() { // createTag
        ListTag list = new ListTag();
        for (ItemStack in : items) {
            if (!in.m_41619_()) list.add(in.save(new CompoundTag()));
        }
        return list;
    }

    public void m_7797_(ListTag list) { // fromTag
        for (int i = 0; i < list.size(); i++) {
            ItemStack stack = ItemStack.of(list.getCompound(i));
            if (!stack.m_41619_()) m_19173_(stack);
        }
    }
}
