package com.dorrofen.inventory;

import com.dorrofen.init.ModRegistry;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Container menu for the minion's inventory.
 * Same layout as a chest: rows of 9 slots for the minion's storage,
 * plus standard player inventory slots.
 */
public class MinionMenu extends AbstractContainerMenu {

    private final Container container;
    private final int rows;

    /** Constructor with an empty container of the given row count. */
    public MinionMenu(int containerId, Inventory playerInventory, int rows) {
        this(ModRegistry.MINION_MENU.get(), containerId, playerInventory,
                new SimpleContainer(9 * rows), rows);
    }

    /** Client-side constructor from extra data buffer. */
    public MinionMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
        // The first int in the buffer is the row count.
        this(id, inv, extraData.readInt());
    }

    /** Full constructor. */
    public MinionMenu(MenuType<?> type, int containerId, Inventory playerInventory,
                      Container container, int rows) {
        super(type, containerId);
        m_38869_(container, rows * 9);
        this.container = container;
        this.rows = rows;

        // Paired with the container call in m_6877_ when the menu closes.
        container.m_5856_(playerInventory.f_35978_);

        // Minion slots (top area)
        int yOffset = 18;
        int slotSize = 18;
        // Slot order is minion, player main, then hotbar; with 3 rows that gives 0–26, 27–53 and
        // 54–62. m_7648_ splits on rows * 9 and depends on this order.
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < 9; c++) {
                this.m_38897_(new Slot(container, c + r * 9, 8 + c * slotSize, yOffset + r * slotSize));
            }
        }

        // Player inventory (below minion slots)
        int playerInvY = yOffset + rows * slotSize + 14;
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 9; c++) {
                // Inventory indices 9–35; the hotbar uses 0–8.
                this.m_38897_(new Slot(playerInventory, c + r * 9 + 9, 8 + c * slotSize, playerInvY + r * slotSize));
            }
        }

        // Hotbar
        int hotbarY = playerInvY + 58;
        for (int c = 0; c < 9; c++) {
            // With 3 rows, playerInvY is 18 + 54 + 14 = 86 and hotbarY is 144.
            this.m_38897_(new Slot(playerInventory, c, 8 + c * slotSize, hotbarY));
        }
    }

    public int getRowCount() {
        return rows;
    }

    @Override
    public boolean m_6875_(Player player) {
        return this.container.m_6542_(player);
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        this.container.m_5785_(player);
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        ItemStack result = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);

        if (slot != null && slot.m_6657_()) {
            ItemStack stack = slot.m_7993_();
            result = stack.m_41777_();

            // Minion slots move into the player slots, filled from the end backwards; player slots
            // move into the minion slots from the start.
            if (index < rows * 9) {
                // Moving from minion to player inventory (merge backwards for priority)
                if (!this.m_38903_(stack, rows * 9, this.f_38839_.size(), true)) {
                    // An empty result means nothing moved.
                    return ItemStack.f_41583_;
                }
            } else {
                // Moving from player to minion inventory
                if (!this.m_38903_(stack, 0, rows * 9, false)) {
                    return ItemStack.f_41583_;
                }
            }

            if (stack.m_41619_()) {
                slot.m_5852_(ItemStack.f_41583_);
            } else {
                // The slot is emptied if the whole stack moved; otherwise it is only marked
                // changed.
                slot.m_6654_();
            }
        }
        return result;
    }

    /** Factory creating the menu for an existing container; rows follow its size. */
    public static MinionMenu create(int id, Inventory playerInventory, Container container) {
        // Integer division drops a partial row: a 20-slot container gives 2 rows, and slots 18–19
        // get no Slot.
        int rows = container.m_6643_() / 9;
        return new MinionMenu(ModRegistry.MINION_MENU.get(), id, playerInventory, container, rows);
    }
}
