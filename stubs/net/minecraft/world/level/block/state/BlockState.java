// Stand-in for Minecraft's BlockState (stubs/, not the game): a block and its property values.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;

public record BlockState(Block block, Map<Property<?>, Object> values) {
    public boolean m_60795_() { return block == Blocks.AIR; } // isAir

    public FluidState m_60819_() { return block.fluid.state; } // getFluidState

    public boolean m_60713_(Block other) { return block == other; } // is

    public float m_60800_(Level level, BlockPos pos) { return block.hardness; } // getDestroySpeed

    /**
     * Any non-air block without fluid counts as solid here; Minecraft decides from the block.
     */
    public boolean m_280555_() { return !m_60795_() && m_60819_().m_76178_(); } // isSolid

    public <T> BlockState m_61124_(Property<T> property, T value) { // setValue
        Map<Property<?>, Object> copy = new HashMap<>(values);
        copy.put(property, value);
        return new BlockState(block, copy);
    }

    /**
     * An unset property gives null here, where Minecraft throws.
     */
    @SuppressWarnings("unchecked")
    public <T> T getValue(Property<T> property) {
        return (T) values.get(property);
    }
}
