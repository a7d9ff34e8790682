/*
 * Holds one player's squad state and turns a progress index into the next block to mine. The state
 * is up to four minion UUIDs, a task type, start, end and home positions, the index and the task
 * dimensions. Callers set the type, positions and dimensions, then read getNextMiningPos and
 * advance the index until it returns null. saveNBT and loadNBT persist every field under fixed
 * keys.
 */
package com.dorrofen.capability;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.nbt.StringTag;

public class SquadCapability implements ISquadCapability {
    private final List<UUID> minionUUIDs = new ArrayList<>();
    private TaskType taskType = TaskType.IDLE;
    private BlockPos startPos = BlockPos.f_121853_;
    private BlockPos endPos = BlockPos.f_121853_;
    private BlockPos homePos = BlockPos.f_121853_;
    private int taskIndex = 0;

    @Override
    public List<UUID> getMinions() {
        // Returns the live list, so callers that change it bypass the cap and duplicate check in
        // addMinion.
        return minionUUIDs;
    }

    @Override
    public void addMinion(UUID minionId) {
        // Duplicates are ignored and the list is capped at four; further adds are dropped
        // silently.
        if (!minionUUIDs.contains(minionId) && minionUUIDs.size() < 4) {
            minionUUIDs.add(minionId);
        }
    }

    @Override
    public void removeMinion(UUID minionId) {
        minionUUIDs.remove(minionId);
    }

    @Override
    public int getMinionCount() {
        return minionUUIDs.size();
    }

    @Override
    public TaskType getTaskType() {
        return taskType;
    }

    @Override
    public void setTaskType(TaskType type) {
        this.taskType = type;
    }

    @Override
    public BlockPos getStartPos() {
        return startPos;
    }

    @Override
    public void setStartPos(BlockPos pos) {
        this.startPos = pos;
    }

    @Override
    public BlockPos getEndPos() {
        return endPos;
    }

    @Override
    public void setEndPos(BlockPos pos) {
        this.endPos = pos;
    }

    @Override
    public BlockPos getHomePos() {
        return homePos;
    }

    @Override
    public void setHomePos(BlockPos pos) {
        this.homePos = pos;
    }

    @Override
    public int getTaskIndex() {
        return taskIndex;
    }

    @Override
    public void setTaskIndex(int index) {
        this.taskIndex = index;
    }

    @Override
    public int incrementTaskIndex() {
        // Post-increment: returns the index before advancing, so the result is the index of the
        // block being handed out now.
        return taskIndex++;
    }

    @Override
    public BlockPos getNextMiningPos() {
        if (taskType == TaskType.IDLE || startPos == null)
            return null;

        // Effective dimensions, falling back to 10 when unset
        int w = currentWidth > 0 ? currentWidth : 10;
        int h = currentHeight > 0 ? currentHeight : 10;
        int l = currentLength > 0 ? currentLength : 10;

        if (taskType == TaskType.CUBOID) {
            // Example: w=3, h=2, l=2 gives 12 blocks, so indices 0 to 11 yield positions and 12
            // ends the task.
            int totalBlocks = w * h * l;
            if (taskIndex >= totalBlocks)
                return null; // Finished

            // Linear index to 3D Offset
            // We iterate Y (layers) -> Z (rows) -> X (cols)
            int area = w * l;

            // With w=3 and l=2 the area is 6, so index 7 gives y=1, rem=1, z=0, x=1: one layer up,
            // first row, second column.
            int y = taskIndex / area;
            int rem = taskIndex % area;
            int z = rem / w;
            int x = rem % w;

            // Determine direction from start to end
            int xDir = endPos.m_123341_() >= startPos.m_123341_() ? 1 : -1;
            int yDir = endPos.m_123342_() >= startPos.m_123342_() ? 1 : -1;
            int zDir = endPos.m_123343_() >= startPos.m_123343_() ? 1 : -1;

            // Each axis steps toward endPos, so the cuboid grows from startPos toward wherever
            // endPos lies; an axis where both coordinates match counts as positive.
            return startPos.m_7918_(x * xDir, y * yDir, z * zDir);

        } else if (taskType == TaskType.MINESHAFT) {
            // Height holds the target Y level; dig layer by layer below startPos down to it
            int targetY = currentHeight;
            // The stored height is used directly as the target Y here, not the fallback h.
            int totalDepth = startPos.m_123342_() - targetY;
            if (totalDepth <= 0)
                return null;

            int area = w * l;
            int totalBlocks = area * totalDepth;
            if (taskIndex >= totalBlocks)
                return null; // Finished

            // Example: start Y 64, target 60 and w=l=3 give depth 4, area 9 and 36 blocks; index
            // 10 gives layer 1, z=0, x=1, so the offset is (1, -2, 0).
            int currentLayer = taskIndex / area;
            int rem = taskIndex % area;
            int z = rem / w;
            int x = rem % w;

            // Always Go Down
            return startPos.m_7918_(x, -(currentLayer + 1), z);
        }

        return null;
    }

    // Cached dimensions for the current task
    private int currentWidth = 10;
    private int currentHeight = 10;
    private int currentLength = 10;

    @Override
    public void setTaskDimensions(int w, int h, int l) {
        this.currentWidth = w;
        this.currentHeight = h;
        this.currentLength = l;
    }

    @Override
    public int getCurrentWidth() {
        return currentWidth;
    }

    @Override
    public int getCurrentHeight() {
        return currentHeight;
    }

    @Override
    public int getCurrentLength() {
        return currentLength;
    }

    @Override
    public void saveNBT(CompoundTag nbt) {
        ListTag list = new ListTag();
        for (UUID uuid : minionUUIDs) {
            list.add(StringTag.m_129297_(uuid.toString()));
        }
        // Minions are stored as a list of UUID strings, which loadNBT parses back.
        nbt.m_128365_("Minions", list);

        nbt.m_128359_("TaskType", taskType.name());

        nbt.m_128365_("StartPos", NbtUtils.m_129224_(startPos));
        nbt.m_128365_("EndPos", NbtUtils.m_129224_(endPos));
        nbt.m_128365_("HomePos", NbtUtils.m_129224_(homePos));

        nbt.m_128405_("TaskIndex", taskIndex);

        nbt.m_128405_("Width", currentWidth);
        nbt.m_128405_("Height", currentHeight);
        nbt.m_128405_("Length", currentLength);
    }

    @Override
    public void loadNBT(CompoundTag nbt) {
        // The list is cleared even when the tag has no Minions key, while every other field keeps
        // its current value when its key is absent.
        minionUUIDs.clear();
        if (nbt.m_128441_("Minions")) {
            ListTag list = nbt.m_128437_("Minions", 8); // 8 = StringTag
            for (int i = 0; i < list.size(); i++) {
                // UUID.fromString throws on a malformed entry, which stops the rest of the load.
                minionUUIDs.add(UUID.fromString(list.m_128778_(i)));
            }
        }

        if (nbt.m_128441_("TaskType")) {
            // valueOf throws if the stored name matches no TaskType constant.
            taskType = TaskType.valueOf(nbt.m_128461_("TaskType"));
        }

        if (nbt.m_128441_("StartPos")) {
            startPos = NbtUtils.m_129239_(nbt.m_128469_("StartPos"));
        }
        if (nbt.m_128441_("EndPos")) {
            endPos = NbtUtils.m_129239_(nbt.m_128469_("EndPos"));
        }
        if (nbt.m_128441_("HomePos")) {
            homePos = NbtUtils.m_129239_(nbt.m_128469_("HomePos"));
        }

        if (nbt.m_128441_("TaskIndex")) {
            taskIndex = nbt.m_128451_("TaskIndex");
        }

        if (nbt.m_128441_("Width"))
            currentWidth = nbt.m_128451_("Width");
        if (nbt.m_128441_("Height"))
            currentHeight = nbt.m_128451_("Height");
        if (nbt.m_128441_("Length"))
            currentLength = nbt.m_128451_("Length");
    }
}
