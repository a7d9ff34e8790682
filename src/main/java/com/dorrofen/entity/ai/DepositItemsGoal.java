package com.dorrofen.entity.ai;

import com.dorrofen.capability.SquadCapabilityProvider;
import com.dorrofen.entity.MinionEntity;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.ItemHandlerHelper;

/**
 * Walks the minion to the owner's home position and moves its inventory into whatever item handler
 * the block entity there exposes.
 */
public class DepositItemsGoal extends Goal {

    private final MinionEntity minion;
    private BlockPos homePos;
    private final double speedModifier = 1.0D;

    public DepositItemsGoal(MinionEntity minion) {
        this.minion = minion;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        // Only deposit when the minion has an owner and is not starving
        if (minion.getOwnerUUID() == null)
            return false;
        if (minion.isStarving())
            return false;

        // Update home pos from capability
        refreshHomePos();

        // A home equal to BlockPos.f_121853_ is handled the same as no home at all.
        if (homePos == null || homePos.equals(BlockPos.f_121853_))
            return false;

        // Only begins once two or fewer slots are empty, so a minion with a few items keeps
        // working, and only while the home takes some of its items.
        return minion.getEmptySlots() <= 2 && depositItems(true);
    }

    @Override
    public boolean m_8045_() {
        // This check reuses the cached home and ignores owner and starvation; it keeps going while
        // any item is left that the home still takes.
        if (homePos == null || homePos.equals(BlockPos.f_121853_))
            return false;
        return minion.hasAnyItems() && depositItems(true);
    }

    @Override
    public void m_8056_() {
        refreshHomePos();
        if (homePos != null) {
            minion.m_21573_().m_26519_(homePos.m_123341_() + 0.5D, homePos.m_123342_(), homePos.m_123343_() + 0.5D, speedModifier);
        }
    }

    @Override
    public void m_8041_() {
        minion.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        if (homePos == null || homePos.equals(BlockPos.f_121853_))
            return;

        double distSq = minion.m_20275_(homePos.m_123341_() + 0.5D, homePos.m_123342_() + 0.5D, homePos.m_123343_() + 0.5D);

        // Within 4.0 of the block centre it stops and deposits again on every call until the
        // inventory is empty.
        if (distSq > 4.0D) {
            minion.m_21573_().m_26519_(homePos.m_123341_() + 0.5D, homePos.m_123342_(), homePos.m_123343_() + 0.5D, speedModifier);
        } else {
            minion.m_21573_().m_26573_();
            depositItems(false);
        }
    }

    /** Answers whether any item moved; when simulating, nothing is changed. */
    private boolean depositItems(boolean simulate) {
        BlockEntity be = minion.m_9236_().m_7702_(homePos);
        // With no block entity, or one without an item handler, nothing is moved.
        if (be == null)
            return false;

        boolean[] moved = {false};
        be.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(chestHandler -> {
            SimpleContainer inv = minion.getInventory();
            for (int i = 0; i < inv.m_6643_(); i++) {
                ItemStack stack = inv.m_8020_(i);
                if (stack.m_41619_())
                    continue;

                // Try to insert into chest
                ItemStack remaining = ItemHandlerHelper.insertItem(
                        chestHandler,
                        stack.m_41777_(),
                        simulate);
                if (remaining.m_41613_() < stack.m_41613_())
                    moved[0] = true;
                if (simulate)
                    continue;

                // A full insert empties the slot and a partial insert stores the remainder. If
                // nothing fitted, the slot is left as it was. A copy is inserted, so the slot
                // changes only here.
                if (remaining.m_41619_()) {
                    inv.m_6836_(i, ItemStack.f_41583_);
                } else if (remaining.m_41613_() < stack.m_41613_()) {
                    inv.m_6836_(i, remaining);
                }
            }
        });
        return moved[0];
    }

    /**
     * Leaves the previous homePos in place when the owner is not found or lacks the capability.
     */
    private void refreshHomePos() {
        Player owner = minion.m_9236_().m_46003_(minion.getOwnerUUID());
        if (owner != null) {
            owner.getCapability(SquadCapabilityProvider.SQUAD_CAPABILITY).ifPresent(cap -> {
                this.homePos = cap.getHomePos();
            });
        }
    }
}
