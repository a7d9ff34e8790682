// Stand-in for Minecraft's BlockHitResult (stubs/, not the game).
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult extends HitResult {
    private final BlockPos pos;
    private final Direction direction;

    public BlockHitResult(BlockPos pos, Direction direction) {
        this.pos = pos;
        this.direction = direction;
    }

    /**
     * Always BLOCK; Minecraft reports MISS for a missed hit.
     */
    @Override
    public Type m_6662_() {
        return Type.BLOCK;
    }

    public BlockPos m_82425_() { return pos; } // getBlockPos

    public Direction m_82434_() { return direction; } // getDirection
}
