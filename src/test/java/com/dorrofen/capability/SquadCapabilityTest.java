/*
 * Unit checks on SquadCapability without the host. task() builds a squad from a type, start, end
 * and dimensions. The tests map task indexes to block positions for CUBOID and MINESHAFT, find
 * where a task ends, and check the four-minion limit with a duplicate UUID.
 */
package com.dorrofen.capability;

import static org.junit.jupiter.api.Assertions.*;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import org.junit.jupiter.api.Test;

/** The rules that mining rests on: which block each task index names, and the squad's limit. */
class SquadCapabilityTest {
    static SquadCapability task(TaskType type, BlockPos start, BlockPos end, int w, int h, int l) {
        SquadCapability squad = new SquadCapability();
        squad.setTaskType(type);
        squad.setStartPos(start);
        squad.setEndPos(end);
        squad.setTaskDimensions(w, h, l);
        return squad;
    }

    @Test
    void cuboidWalksXThenZThenLayersTowardTheEnd() {
        SquadCapability squad = task(TaskType.CUBOID, new BlockPos(10, 64, 10), new BlockPos(7, 62, 14), 3, 2, 4);
        squad.setTaskIndex(17);
        // Index 17 of a 3 x 2 x 4 cuboid: with 12 blocks per layer that is layer 1, remainder 5,
        // an x step of 5 % 3 = 2 and a z step of 5 / 3 = 1. Moving toward the end gives (10-2,
        // 64-1, 10+1) = (8, 63, 11).
        assertEquals(new BlockPos(8, 63, 11), squad.getNextMiningPos());
        // The call returns the index as it was before the increment.
        assertEquals(17, squad.incrementTaskIndex());
        squad.setTaskIndex(24);
        assertNull(squad.getNextMiningPos(), "3 x 2 x 4 blocks are done at index 24");
    }

    @Test
    void mineshaftDigsLayersBelowTheStartDownToTheTargetY() {
        SquadCapability squad = task(TaskType.MINESHAFT, new BlockPos(0, 64, 0), BlockPos.f_121853_, 2, 60, 2);
        // A 2 x 2 shaft from y 63 down to target 60 has four layers of 4 blocks, so index 15 is
        // the last block at (1, 60, 1) and index 16 ends the task.
        assertEquals(new BlockPos(0, 63, 0), squad.getNextMiningPos());
        squad.setTaskIndex(15);
        assertEquals(new BlockPos(1, 60, 1), squad.getNextMiningPos());
        squad.setTaskIndex(16);
        assertNull(squad.getNextMiningPos());
        assertNull(task(TaskType.MINESHAFT, new BlockPos(0, 64, 0), BlockPos.f_121853_, 2, 64, 2).getNextMiningPos(),
                "a target at or above the start gives nothing");
        assertNull(task(TaskType.IDLE, BlockPos.f_121853_, BlockPos.f_121853_, 2, 2, 2).getNextMiningPos());
    }

    @Test
    void squadHoldsAtMostFourDistinctMinions() {
        SquadCapability squad = new SquadCapability();
        UUID first = UUID.randomUUID();
        // The repeated UUID counts once, then only three of the next four fit, and the first one
        // added stays at the head of the list.
        squad.addMinion(first);
        squad.addMinion(first);
        for (int i = 0; i < 4; i++) squad.addMinion(UUID.randomUUID());
        assertEquals(4, squad.getMinionCount());
        assertEquals(first, squad.getMinions().get(0));
    }
}
