/*
 * Has an owned minion dig out, one at a time, the block positions handed out by its owner's squad
 * capability. On a tick with no target it claims the next position and advances the task index at
 * once. The minion then walks until it is within squared distance 5 of the block centre. After two
 * ticks in range it puts the block's drops in its inventory, removes the block, seals neighbouring
 * fluids and, on a MINESHAFT task, may set a stair in the emptied space. targetPos carries the
 * current job between ticks and is cleared on every finish, skip or timeout, so the next tick
 * claims a fresh one.
 */
package com.dorrofen.entity.ai;

import com.dorrofen.capability.ISquadCapability;
import com.dorrofen.capability.SquadCapabilityProvider;
import com.dorrofen.capability.TaskType;
import com.dorrofen.entity.MinionEntity;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;

public class MineBlockGoal extends Goal {

    private final MinionEntity minion;
    /**
     * The block being worked on; null means the next tick asks the capability for one. Nothing in
     * m_8056_ clears it, so a target left over when the goal stops is resumed when it starts
     * again.
     */
    private BlockPos targetPos;
    /**
     * Ticks spent in range of targetPos; it is reset on every walking tick, so the two required
     * ticks must follow each other in range.
     */
    private int ticksMining;
    /**
     * Ticks spent walking toward the current target; it is reset only when a new target is
     * claimed.
     */
    private int ticksWalking;
    private final double speedModifier = 1.0D;

    public MineBlockGoal(MinionEntity minion) {
        this.minion = minion;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        // A full inventory or starvation blocks both starting and continuing, but only starting
        // requires an owner UUID.
        if (minion.getOwnerUUID() == null)
            return false;
        if (minion.isStarving())
            return false;
        if (minion.isInventoryFull())
            return false;

        return true;
    }

    @Override
    public boolean m_8045_() {
        if (minion.isStarving())
            return false;
        if (minion.isInventoryFull())
            return false;
        return true;
    }

    @Override
    public void m_8056_() {
        // Only the mining counter is reset; targetPos and ticksWalking carry over into a restart.
        this.ticksMining = 0;
    }

    @Override
    public void m_8037_() {
        // Nothing runs while the level's f_46443_ flag is set.
        if (minion.m_9236_().f_46443_)
            return;

        // The owner is looked up by UUID in the minion's own level on each tick; a null result
        // skips the whole tick, including work on a target already held.
        Player owner = minion.m_9236_().m_46003_(minion.getOwnerUUID());
        if (owner == null)
            return;

        if (this.targetPos == null) {
            // Only a non-null position is taken, and the task index moves past it as soon as it is
            // claimed, even if the target is later skipped or given up.
            owner.getCapability(SquadCapabilityProvider.SQUAD_CAPABILITY).ifPresent(cap -> {
                BlockPos next = cap.getNextMiningPos();
                if (next != null) {
                    this.targetPos = next;
                    this.ticksWalking = 0;
                    cap.incrementTaskIndex();
                }
            });
        }

        if (this.targetPos != null) {
            // Squared distance to the block centre; 5.0 allows about 2.24 blocks of reach, e.g. 2
            // blocks away horizontally and 1 below gives 4+1=5, which counts as in range.
            double distSq = minion.m_20275_(this.targetPos.m_123341_() + 0.5D, this.targetPos.m_123342_() + 0.5D,
                    this.targetPos.m_123343_() + 0.5D);

            if (distSq > 5.0D) {
                this.minion.m_21573_().m_26519_(this.targetPos.m_123341_(), this.targetPos.m_123342_(), this.targetPos.m_123343_(),
                        speedModifier);
                this.ticksMining = 0;
                // A target not reached after 600 ticks of walking is given up; its index has
                // already advanced.
                if (++this.ticksWalking > 600)
                    this.targetPos = null;
            } else {
                this.minion.m_21573_().m_26573_();
                this.minion.m_21563_().m_24946_(this.targetPos.m_123341_() + 0.5, this.targetPos.m_123342_() + 0.5,
                        this.targetPos.m_123343_() + 0.5);

                BlockState state = minion.m_9236_().m_8055_(this.targetPos);

                // Air and unbreakable blocks (negative hardness) are skipped.
                if (state.m_60795_() || state.m_60800_(minion.m_9236_(), this.targetPos) < 0) {
                    this.targetPos = null;
                    return;
                }

                // A target holding fluid f_76193_ or f_76192_ is not mined but replaced by
                // Blocks.f_50652_, and the job ends without drops.
                if (state.m_60819_().m_192917_(Fluids.f_76193_)
                        || state.m_60819_().m_192917_(Fluids.f_76192_)) {
                    minion.m_9236_().m_7731_(targetPos, Blocks.f_50652_.m_49966_(), 3);
                    this.targetPos = null;
                    this.ticksMining = 0;
                    return;
                }

                ticksMining++;

                // The block breaks after two ticks in range
                if (ticksMining >= 2) {
                    // Drops are worked out from the state and block entity still at targetPos, so
                    // this has to happen before the block is removed below.
                    List<ItemStack> drops;
                    if (minion.hasSilkTouch()) {
                        // With silk touch, a new Items.f_42390_ stack enchanted with f_44985_ at
                        // level 1 is passed as the tool instead of the held item.
                        ItemStack fakeTool = new ItemStack(Items.f_42390_);
                        fakeTool.m_41663_(Enchantments.f_44985_, 1);
                        drops = Block.m_49874_(state, (ServerLevel) minion.m_9236_(), targetPos,
                                minion.m_9236_().m_7702_(targetPos), minion, fakeTool);
                    } else {
                        drops = Block.m_49874_(state, (ServerLevel) minion.m_9236_(), targetPos,
                                minion.m_9236_().m_7702_(targetPos), minion, minion.m_21205_());
                    }

                    for (ItemStack drop : drops) {
                        try {
                            // Whatever does not fit in the inventory is dropped at the mined
                            // position; if adding throws, the whole drop is dropped there instead.
                            ItemStack remaining = minion.getInventory().m_19173_(drop);
                            if (!remaining.m_41619_()) {
                                Block.m_49840_(minion.m_9236_(), targetPos, remaining);
                            }
                        } catch (Exception e) {
                            Block.m_49840_(minion.m_9236_(), targetPos, drop);
                        }
                    }

                    // The block is removed only after its drops are collected, which leaves the
                    // space empty for the fluid sealing and stair placement that follow.
                    minion.m_9236_().m_46961_(targetPos, false);

                    // Plug adjacent water
                    plugAdjacentWater(targetPos);

                    // Mineshaft logic
                    owner.getCapability(SquadCapabilityProvider.SQUAD_CAPABILITY).ifPresent(cap -> {
                        if (cap.getTaskType() == TaskType.MINESHAFT) {
                            placeStairIfMatches(cap, targetPos);
                        }
                    });

                    // Clearing the target after a success lets the next tick claim the following
                    // position.
                    this.targetPos = null;
                    this.ticksMining = 0;
                }
            }
        }
    }

    /**
     * Replaces each of the six neighbours that holds fluid f_76193_ or f_76192_ with
     * Blocks.f_50652_, so fluid next to the new hole is shut off.
     */
    private void plugAdjacentWater(BlockPos pos) {
        // Check all 6 neighbors
        for (Direction dir : Direction.values()) {
            BlockPos adjacent = pos.m_121945_(dir);
            BlockState adjState = minion.m_9236_().m_8055_(adjacent);
            if (adjState.m_60819_().m_192917_(Fluids.f_76193_) ||
                    adjState.m_60819_().m_192917_(Fluids.f_76192_)) {
                minion.m_9236_().m_7731_(adjacent, Blocks.f_50652_.m_49966_(), 3);
            }
        }
    }

    /**
     * Checks whether the just-mined position is the edge cell chosen for its depth below the
     * start, and if so sets a stair there facing along the ring.
     */
    private void placeStairIfMatches(ISquadCapability cap, BlockPos pos) {
        BlockPos start = cap.getStartPos();
        int width = cap.getCurrentWidth();
        int length = cap.getCurrentLength();

        if (width <= 0 || length <= 0)
            return;

        // First stairs at relativeY 1.
        int perimeter = 2 * width + 2 * length - 4;
        // perimeter counts the cells on the edge of the width-by-length rectangle: width 3 and
        // length 4 give 6+8-4=10 cells, while a 1 by 1 area gives 0 and places nothing.
        if (perimeter <= 0)
            return;

        // relativeY is the depth below start; a position not below start gets no stair
        int relativeY = start.m_123342_() - pos.m_123342_();
        // Depth 1 maps to index 0, and the index wraps every perimeter levels: with 10 cells,
        // depth 11 reuses index 0.
        if (relativeY < 1)
            return;

        // The first stair, at relativeY 1, takes perimeter index 0.
        int targetIndex = (relativeY - 1) % perimeter;
        if (targetIndex < 0)
            targetIndex += perimeter;

        // Map the perimeter index to an offset from the start corner
        int tx, tz;
        Direction facing;
        // The ring is walked in four legs. With width 3 and length 4, indices 0-2 run along z=0 (x
        // 0..2), 3-5 along x=2 (z 1..3), 6-7 back along z=3 (x 1..0) and 8-9 along x=0 (z 2..1).
        // Depth 5 gives index 4, so tx=2, tz=2, facing NORTH.
        if (targetIndex < width) {
            tx = targetIndex;
            tz = 0;
            facing = Direction.WEST;
        } else if (targetIndex < width + length - 1) {
            tx = width - 1;
            tz = targetIndex - (width - 1);
            facing = Direction.NORTH;
        } else if (targetIndex < 2 * width + length - 2) {
            int offset = targetIndex - (width + length - 1);
            tx = (width - 2) - offset;
            tz = length - 1;
            facing = Direction.EAST;
        } else {
            int offset = targetIndex - (2 * width + length - 2);
            tx = 0;
            tz = (length - 2) - offset;
            facing = Direction.SOUTH;
        }

        // Offsets are absolute values, so a position on either side of start along an axis matches
        // the same tx and tz.
        int dx = Math.abs(pos.m_123341_() - start.m_123341_());
        int dz = Math.abs(pos.m_123343_() - start.m_123343_());

        // Only the exact ring cell for this depth gets a Blocks.f_50157_ stair turned to the leg's
        // facing, with a sound; other mined positions are left empty.
        if (dx == tx && dz == tz) {
            BlockState stairState = Blocks.f_50157_.m_49966_()
                    .m_61124_(StairBlock.f_56841_, facing);
            minion.m_9236_().m_7731_(pos, stairState, 3);
            minion.m_5496_(SoundEvents.f_12447_, 1.0f, 1.0f);
        }
    }

}
