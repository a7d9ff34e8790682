// Stand-in for Forge's InvWrapper (stubs/, not Forge): an item handler over a Container.
package net.minecraftforge.items.wrapper;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;

public class InvWrapper implements IItemHandler {
    private final Container inv;

    public InvWrapper(Container inv) {
        this.inv = inv;
    }

    public int getSlots() { return inv.m_6643_(); }

    public ItemStack getStackInSlot(int slot) { return inv.m_8020_(slot); }

    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        ItemStack in = inv.m_8020_(slot);
        // Skips the Container's canPlaceItem check and stack limit that Forge's InvWrapper
        // applies.
        if (stack.m_41619_() || !in.m_41619_() && !ItemStack.isSameItemSameTags(in, stack)) return stack;
        ItemStack rest = stack.m_41777_();
        if (in.m_41619_()) {
            ItemStack part = rest.split(rest.getMaxStackSize());
            if (!simulate) inv.m_6836_(slot, part);
        } else {
            rest.mergeInto(simulate ? in.m_41777_() : in);
        }
        return rest;
    }
}
