// Stand-in for Minecraft's Blocks (stubs/, not the game): those the code names, plus air, stone,
// dirt, water and chest.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.material.Fluids;

public class Blocks {
    public static final Block AIR = new Block(0);
    public static final Block STONE = new Block(1.5f);
    public static final Block DIRT = new Block(0.5f);
    public static final Block WATER = new Block(100, Fluids.f_76193_);
    public static final Block f_50652_ = new Block(2); // COBBLESTONE
    public static final Block f_50157_ = new StairBlock(2); // COBBLESTONE_STAIRS
    public static final Block f_50752_ = new Block(-1); // BEDROCK
    public static final Block f_50080_ = new Block(50); // OBSIDIAN
    public static final Block f_50723_ = new Block(-1); // a third unbreakable block
    public static final Block CHEST = new Block(2.5f) {
        @Override
        public BlockEntity newBlockEntity(BlockPos pos) {
            return new ChestBlockEntity(pos);
        }
    };
}
