package com.dorrofen.entity.ai;

import com.dorrofen.entity.MinionEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;

/**
 * A* pathfinder that can walk, place blocks to bridge gaps,
 * and break blocks in the way.
 *
 * Movement costs:
 *   - Walk: 1 per block
 *   - Place block + climb up: 4 (expensive, last resort)
 *   - Break obstacle: 2 per block (then walk through)
 *   - Fall: 1 per block fallen (up to max fall height)
 */
public class MinionPathfinder {

    private static final int WALK_COST = 1;
    private static final int BREAK_COST = 2;
    private static final int PLACE_COST = 4;
    private static final int MAX_NODES = 4000;

    // Only horizontal directions — we explicitly handle vertical movement
    // via jump-up and fall-down checks, not from the neighbor list
    private static final int[][] HORIZONTAL = {
            { 1, 0}, {-1, 0}, {0,  1}, {0, -1}
    };

    private final MinionEntity minion;
    private final Level level;

    public MinionPathfinder(MinionEntity minion) {
        this.minion = minion;
        this.level = minion.m_9236_();
    }

    /**
     * Find a path from start to goal.
     * Returns null if no path found within search limits.
     */
    public MinionPath findPath(BlockPos start, BlockPos goal) {
        // An empty path, not null, so callers see isDone immediately.
        if (start.equals(goal)) {
            return new MinionPath(Collections.emptyList());
        }

        // Limit search range — if the goal is too far, give up
        if (start.m_123333_(goal) > 300) {
            // Over 300 blocks Manhattan gives the same null as a search that runs out of nodes,
            // without exploring anything.
            return null;
        }

        boolean canPlace = minion.hasPlaceableBlocks();

        // Improved nodes are re-added rather than moved, so the queue can hold stale duplicates;
        // the closed check below skips them.
        PriorityQueue<Node> openSet = new PriorityQueue<>(Comparator.comparingDouble(n -> n.fCost));
        Map<BlockPos, Node> allNodes = new HashMap<>();

        Node startNode = new Node(start, null, 0, heuristic(start, goal), null);
        openSet.add(startNode);
        allNodes.put(start, startNode);

        int explored = 0;
        // explored counts every poll, stale duplicates included, toward the 4000 limit.
        while (!openSet.isEmpty() && explored < MAX_NODES) {
            Node current = openSet.poll();
            explored++;

            // Check if we reached the goal (within 2 blocks — good enough)
            if (current.pos.m_123333_(goal) <= 2) {
                // The goal test runs before the closed test and accepts Manhattan distance up to
                // 2, so the path may end short of goal. If start is already that close,
                // reconstructPath returns an empty path.
                return reconstructPath(current);
            }

            if (current.closed) continue;
            current.closed = true;

            // Try all horizontal directions (same level, one up, one down)
            for (int[] dir : HORIZONTAL) {
                int nx = current.pos.m_123341_() + dir[0];
                int nz = current.pos.m_123343_() + dir[1];

                // Same level
                tryMove(current, new BlockPos(nx, current.pos.m_123342_(), nz), goal, openSet, allNodes, canPlace);

                // Step up (jump)
                tryMove(current, new BlockPos(nx, current.pos.m_123342_() + 1, nz), goal, openSet, allNodes, canPlace);

                // Step down / fall
                tryMove(current, new BlockPos(nx, current.pos.m_123342_() - 1, nz), goal, openSet, allNodes, canPlace);
            }

            // Place-block-below-to-go-up: bridge upward
            if (canPlace) {
                // Pillar up: the node one block above, with a block placed at the current
                // position; needs two clear blocks overhead.
                BlockPos above = current.pos.m_7494_();
                if (isPassable(above) && isPassable(above.m_7494_())) {
                    double newG = current.gCost + PLACE_COST;
                    addOrUpdate(above, current, newG, goal, MinionPath.StepType.PLACE_BLOCK, current.pos, openSet, allNodes);
                }
            }

            // Fall down (more than 1 block): step off the edge beside the current position
            for (int[] dir : HORIZONTAL) {
                BlockPos below = current.pos.m_7918_(dir[0], -1, dir[1]);
                // Long falls: from a passable position over air, drop up to 4 blocks in total.
                if (isPassable(below) && isPassable(below.m_7494_())) {
                    // Simulate fall to find landing
                    BlockPos landing = below;
                    int fallDist = 1;
                    while (fallDist < 4 && isPassable(landing.m_7495_())) {
                        landing = landing.m_7495_();
                        fallDist++;
                    }
                    // Landing counts only on solid ground or at the world bottom; a drop deeper than 4
                    // is not added.
                    if (isSolid(landing.m_7495_()) || landing.m_123342_() <= level.m_141937_()) {
                        // Costs 1 per block fallen, e.g. a 3-block drop adds 3.
                        double newG = current.gCost + WALK_COST * fallDist;
                        addOrUpdate(landing, current, newG, goal, MinionPath.StepType.WALK, null, openSet, allNodes);
                    }
                }
            }
        }

        // No path found
        return null;
    }

    /**
     * Try to move from current node to a target position.
     * Handles walking, jumping, breaking obstacles and placing a block
     * to bridge over a missing floor.
     */
    private void tryMove(Node current, BlockPos target, BlockPos goal,
                         PriorityQueue<Node> openSet, Map<BlockPos, Node> allNodes, boolean canPlace) {
        // dy is always -1, 0 or 1, because findPath only tries those three heights.
        int dy = target.m_123342_() - current.pos.m_123342_();

        BlockPos feet = target;
        BlockPos head = target.m_7494_();

        BlockPos ground = feet.m_7495_();
        boolean groundSolid = isSolid(ground);
        boolean feetClear = isPassable(feet);
        boolean headClear = isPassable(head);

        // For step-up (dy=1): need headroom above current position
        if (dy == 1) {
            // Jumping needs the block two above the current position clear as well as the target's
            // body space.
            BlockPos aboveHead = current.pos.m_7494_().m_7494_();
            if (!isPassable(aboveHead)) return;
        }

        // Case 1: Ground exists, body space is clear → normal walk
        if (groundSolid && feetClear && headClear) {
            double newG = current.gCost + WALK_COST;
            addOrUpdate(feet, current, newG, goal, MinionPath.StepType.WALK, null, openSet, allNodes);
            return;
        }

        // Case 2: Ground exists but walking body space is obstructed → break through
        if (groundSolid) {
            // Only reached when ground is solid and feet or head is blocked; cost is 2 per blocked
            // block (2 or 4). Any block that can't be broken rejects the move.
            double breakCost = 0;
            MinionPath.StepType type = MinionPath.StepType.WALK;

            if (!feetClear && isBreakable(feet)) {
                breakCost += BREAK_COST;
                type = MinionPath.StepType.BREAK_BLOCK;
            } else if (!feetClear) {
                return; // Feet obstructed and not breakable
            }

            if (!headClear && isBreakable(head)) {
                breakCost += BREAK_COST;
                type = MinionPath.StepType.BREAK_BLOCK;
            } else if (!headClear) {
                return; // Head obstructed and not breakable
            }

            if (breakCost > 0) {
                double newG = current.gCost + breakCost;
                // actionPos is feet whether the feet block, the head block or both need breaking.
                addOrUpdate(feet, current, newG, goal, type, feet, openSet, allNodes);
                return;
            }
        }

        // Case 3: No ground — place a block to walk on (bridge mode)
        // This enables navigating over holes and off ledges!
        if (canPlace && !groundSolid && isPassable(ground) && feetClear && headClear) {
            // Bridging applies only over a passable gap with clear body space; the new block goes
            // at ground, one below the target.
            double newG = current.gCost + PLACE_COST;
            addOrUpdate(feet, current, newG, goal, MinionPath.StepType.PLACE_BLOCK, ground, openSet, allNodes);
        }
    }

    private void addOrUpdate(BlockPos pos, Node parent, double gCost, BlockPos goal,
                             MinionPath.StepType stepType, BlockPos actionPos,
                             PriorityQueue<Node> openSet, Map<BlockPos, Node> allNodes) {
        Node existing = allNodes.get(pos);

        if (existing != null) {
            // Only update if this path is cheaper AND the existing isn't already expanded
            if (existing.closed) return;
            if (gCost < existing.gCost) {
                existing.parent = parent;
                existing.gCost = gCost;
                existing.fCost = gCost + heuristic(pos, goal);
                existing.stepType = stepType;
                existing.actionPos = actionPos;
                // The old queue entry stays; the closed check in findPath discards whichever entry
                // is polled second.
                openSet.add(existing); // Re-add with better F cost
            }
        } else {
            Node node = new Node(pos, parent, gCost, gCost + heuristic(pos, goal), stepType);
            node.actionPos = actionPos;
            openSet.add(node);
            allNodes.put(pos, node);
        }
    }

    private MinionPath reconstructPath(Node endNode) {
        List<MinionPath.PathStep> steps = new ArrayList<>();
        Node current = endNode;

        // The start node has no parent and yields no step, so the first step is the first move.
        while (current.parent != null) {
            MinionPath.StepType type = current.stepType != null ? current.stepType : MinionPath.StepType.WALK;
            steps.add(new MinionPath.PathStep(current.pos, type, current.actionPos));
            current = current.parent;
        }

        Collections.reverse(steps);
        return new MinionPath(steps);
    }

    private double heuristic(BlockPos a, BlockPos b) {
        return a.m_123333_(b); // Manhattan distance
    }

    /** Can the minion walk through this block (air, grass, flowers, etc.) */
    private boolean isPassable(BlockPos pos) {
        // Outside the build height nothing is passable.
        if (pos.m_123342_() < level.m_141937_() || pos.m_123342_() > level.m_151558_()) return false;
        BlockState state = level.m_8055_(pos);
        return state.m_60795_()
                || (state.m_60819_().m_192917_(Fluids.f_76191_)
                    && !state.m_280555_());
    }

    /** Can the minion walk on top of this block? */
    private boolean isSolid(BlockPos pos) {
        // Below the world counts as solid ground; together with isPassable this lets the search
        // stand at the bottom layer.
        if (pos.m_123342_() < level.m_141937_()) return true; // Below the world
        BlockState state = level.m_8055_(pos);
        return state.m_280555_()
                && !state.m_60819_().m_192917_(Fluids.f_76193_)
                && !state.m_60819_().m_192917_(Fluids.f_76192_);
    }

    /** Can the minion break this block? */
    private boolean isBreakable(BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        if (state.m_60795_()) return false;
        // Blocks with a non-empty fluid are rejected next; hardness must be in [0, 50), so
        // negative values are excluded.
        if (state.m_60713_(Blocks.f_50752_) || state.m_60713_(Blocks.f_50080_) || state.m_60713_(Blocks.f_50723_)) return false;
        if (!state.m_60819_().m_76178_()) return false;
        float destroySpeed = state.m_60800_(level, pos);
        return destroySpeed >= 0 && destroySpeed < 50;
    }

    /** Internal A* node. */
    private static class Node {
        final BlockPos pos;
        Node parent;
        /**
         * fCost is only written together with gCost.
         */
        double gCost; // Cost from start
        double fCost; // gCost + heuristic
        boolean closed = false;
        MinionPath.StepType stepType;
        BlockPos actionPos; // Block to break or place

        Node(BlockPos pos, Node parent, double gCost, double fCost, MinionPath.StepType stepType) {
            this.pos = pos;
            this.parent = parent;
            this.gCost = gCost;
            this.fCost = fCost;
            this.stepType = stepType;
        }
    }
}
