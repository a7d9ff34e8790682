/*
 * Sends a minion that is neither full nor starving to collect a loose item entity nearby, avoiding
 * items another minion has already claimed. The search runs in m_8036_ on every tenth tick.
 * m_8056_ records the chosen item on the minion with setTargetedItem so that other minions'
 * searches skip it. Each tick then re-paths toward the item until it is within squared distance 2,
 * when the minion picks it up. m_8041_ clears both the local target and the minion's claim, and
 * the tick calls it directly once the item is gone or picked up.
 */
package com.dorrofen.entity.ai;

import com.dorrofen.entity.MinionEntity;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.item.ItemEntity;

public class PickupItemGoal extends Goal {

    private final MinionEntity minion;
    /**
     * Set only by the search in m_8036_ and cleared by m_8041_.
     */
    private ItemEntity targetItem;
    private final double speedModifier = 1.0D;

    public PickupItemGoal(MinionEntity minion) {
        this.minion = minion;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        if (minion.isInventoryFull())
            return false;
        if (minion.isStarving())
            return false;
        // Throttle search to every 10 ticks to reduce performance impact
        if (minion.f_19797_ % 10 != 0)
            return false;

        // The predicate accepts every item entity, so all filtering happens in the loop below.
        List<ItemEntity> items = minion.m_9236_().m_6443_(
                ItemEntity.class,
                minion.m_20191_().m_82377_(8.0D, 4.0D, 8.0D),
                item -> true);
        if (items.isEmpty())
            return false;

        // Get nearby minions once
        List<MinionEntity> nearbyMinions = minion.m_9236_().m_45976_(MinionEntity.class,
                minion.m_20191_().m_82400_(10.0D));

        // Simple nearest-item logic, limited to the first 11 items to save CPU
        ItemEntity closest = null;
        double distSq = Double.MAX_VALUE;
        int checkedCount = 0;

        for (ItemEntity item : items) {
            // checkedCount counts every list entry, including skipped ones, so the loop always
            // stops at the 12th entry.
            if (checkedCount++ > 10)
                break;
            if (!item.m_6084_()
                    || item.m_32063_())
                continue;

            // Check if another minion is targeting this item
            boolean isReserved = false;
            // Verify if reserved before the distance check
            for (MinionEntity other : nearbyMinions) {
                // The nearby list can include this minion itself, hence the identity check; a
                // claim is matched by entity reference, not by item type.
                if (other != minion && other.getTargetedItem() == item) {
                    isReserved = true;
                    break;
                }
            }
            if (isReserved)
                continue;

            double d = minion.m_20280_(item);
            if (d < distSq) {
                distSq = d;
                closest = item;
            }
        }

        this.targetItem = closest;
        return this.targetItem != null;
    }

    /** Keeps walking to the claimed item until it is picked up or the path to it ends. */
    @Override
    public boolean m_8045_() {
        return this.targetItem != null && !this.minion.m_21573_().m_26571_();
    }

    @Override
    public void m_8056_() {
        if (this.targetItem != null) {
            this.minion.setTargetedItem(this.targetItem);
            this.minion.m_21573_().m_5624_(this.targetItem, speedModifier);
        }
    }

    @Override
    public void m_8041_() {
        this.minion.setTargetedItem(null);
        this.targetItem = null;
    }

    @Override
    public void m_8037_() {
        if (targetItem == null || !targetItem.m_6084_()) {
            m_8041_();
            return;
        }

        minion.m_21563_().m_24960_(targetItem, 30.0F, 30.0F);
        // A squared distance under 2 means within about 1.41 blocks; when farther away, the path
        // is renewed every tick because the item can move.
        if (minion.m_20280_(targetItem) < 2.0D) {
            // Try to pick up
            minion.pickUpItemEntity(targetItem);
            m_8041_();
        } else {
            minion.m_21573_().m_5624_(targetItem, speedModifier);
        }
    }
}
