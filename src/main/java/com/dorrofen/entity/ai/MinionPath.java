package com.dorrofen.entity.ai;

import java.util.List;

import net.minecraft.core.BlockPos;

/**
 * A pathfinding result containing steps the minion should follow.
 * Each step has a type (walk, place block, break block) and a target position.
 */
public class MinionPath {

    public enum StepType {
        WALK,
        PLACE_BLOCK,
        BREAK_BLOCK
    }

    /**
     * placeAt is null for WALK and BREAK_BLOCK steps built here; for BREAK_BLOCK the block to
     * break is target itself.
     */
    public record PathStep(BlockPos target, StepType type, BlockPos placeAt) {
        /** Simple walk step. */
        public PathStep(BlockPos target) {
            this(target, StepType.WALK, null);
        }

        /** Walk to a position and place a block at another position. */
        public static PathStep place(BlockPos walkTo, BlockPos placeAt) {
            return new PathStep(walkTo, StepType.PLACE_BLOCK, placeAt);
        }

        /** Break a block at the target position. */
        public static PathStep breakBlock(BlockPos breakAt) {
            return new PathStep(breakAt, StepType.BREAK_BLOCK, null);
        }
    }

    private final List<PathStep> steps;
    private int currentIndex = 0;

    public MinionPath(List<PathStep> steps) {
        // The list is kept by reference and getSteps returns that same list, so changing it
        // changes this path.
        this.steps = steps;
    }

    public boolean isDone() {
        return currentIndex >= steps.size();
    }

    public PathStep getCurrentStep() {
        if (isDone()) return null;
        return steps.get(currentIndex);
    }

    /**
     * Not bounded; isDone uses >= so it stays true past the end.
     */
    public void advance() {
        currentIndex++;
    }

    public int remaining() {
        return steps.size() - currentIndex;
    }

    public List<PathStep> getSteps() {
        return steps;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public boolean isEmpty() {
        return steps.isEmpty();
    }
}
