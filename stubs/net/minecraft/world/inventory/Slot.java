// Stand-in for Minecraft's Slot (stubs/, not the game).
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Slot {
    public final Container container;
    public final int slot;

    public Slot(Container container, int slot, int x, int y) {
        this.container = container;
        this.slot = slot;
    }

    public ItemStack m_7993_() { return container.m_8020_(slot); } // getItem

    public boolean m_6657_() { return !m_7993_().m_41619_(); } // hasItem

    public void m_5852_(ItemStack stack) { container.m_6836_(slot, stack); } // set

    /**
     * Empty here; the game's slot marks its container changed.
     */
    public void m_6654_() {} // setChanged
}
