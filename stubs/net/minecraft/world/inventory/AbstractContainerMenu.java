// Stand-in for Minecraft's AbstractContainerMenu (stubs/, not the game).
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> f_38839_ = new ArrayList<>(); // slots
    public final MenuType<?> menuType;
    public final int containerId;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    protected static void m_38869_(Container container, int size) { // checkContainerSize
        if (container.m_6643_() < size) {
            throw new IllegalArgumentException("Container size " + container.m_6643_() + " is smaller than expected " + size);
        }
    }

    protected Slot m_38897_(Slot slot) { // addSlot
        f_38839_.add(slot);
        return slot;
    }

    public abstract boolean m_6875_(Player player); // stillValid

    public abstract ItemStack m_7648_(Player player, int index); // quickMoveStack

    public void m_6877_(Player player) {} // removed

    /** moveItemStackTo: merges into matching stacks, then fills empty slots, in [from, to). */
    protected boolean m_38903_(ItemStack stack, int from, int to, boolean backwards) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++) {
            for (int n = 0; n < to - from && !stack.m_41619_(); n++) {
                Slot slot = f_38839_.get(backwards ? to - 1 - n : from + n);
                ItemStack in = slot.m_7993_();
                if (pass == 0 && ItemStack.isSameItemSameTags(in, stack) && in.m_41613_() < in.getMaxStackSize()) {
                    // No setChanged call follows the merge here, unlike the game.
                    stack.mergeInto(in);
                    moved = true;
                } else if (pass == 1 && in.m_41619_()) {
                    // The whole remainder goes into the first empty slot with no mayPlace or
                    // slot-limit check, unlike the game, which caps it at the slot's maximum.
                    slot.m_5852_(stack.split(stack.m_41613_()));
                    moved = true;
                }
            }
        }
        return moved;
    }
}
