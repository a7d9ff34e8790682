package com.dorrofen.capability;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;

/**
 * Interface for the Squad persistent data.
 * Tracks Minions, Task Type, and positions.
 */
public interface ISquadCapability {
    List<UUID> getMinions();

    void addMinion(UUID minionId);

    void removeMinion(UUID minionId);

    int getMinionCount();

    TaskType getTaskType();

    void setTaskType(TaskType type);

    BlockPos getStartPos();

    void setStartPos(BlockPos pos);

    BlockPos getEndPos();

    void setEndPos(BlockPos pos);

    BlockPos getHomePos();

    void setHomePos(BlockPos pos);

    // Task Progress
    int getTaskIndex();

    void setTaskIndex(int index);

    /**
     * SquadCapability returns the index from before the increment, so the caller gets the slot to
     * work on now.
     */
    int incrementTaskIndex();

    /**
     * Calculates the target position for the next mining operation from the
     * task index.
     * Returning null means there is no more work for the current task.
     */
    BlockPos getNextMiningPos();

    // Dimensions used by the current task
    void setTaskDimensions(int width, int height, int length);

    int getCurrentWidth();

    int getCurrentHeight();

    int getCurrentLength();

    /**
     * saveNBT and loadNBT must agree on keys and tag types, or state is lost across a save and
     * reload.
     */
    void saveNBT(CompoundTag tag);

    void loadNBT(CompoundTag tag);
}
