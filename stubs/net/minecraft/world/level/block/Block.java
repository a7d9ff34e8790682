// Stand-in for Minecraft's Block (stubs/, not the game).
package net.minecraft.world.level.block;

import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

public class Block {
    public final float hardness;
    public final Fluid fluid;
    public Item item;

    public Block(float hardness) {
        this(hardness, Fluids.f_76191_);
    }

    public Block(float hardness, Fluid fluid) {
        this.hardness = hardness;
        this.fluid = fluid;
    }

    public BlockState m_49966_() { // defaultBlockState
        return new BlockState(this, Map.of());
    }

    public BlockEntity newBlockEntity(BlockPos pos) {
        return null;
    }

    /** getDrops: the block's item; stone gives cobblestone unless the tool has silk touch. */
    public static List<ItemStack> m_49874_(BlockState state, ServerLevel level, BlockPos pos, BlockEntity blockEntity,
            Entity entity, ItemStack tool) {
        // Drops come from the block's item field rather than loot tables, so a block with no item
        // drops nothing.
        Item cobblestone = Items.COBBLESTONE;
        boolean silk = EnchantmentHelper.m_44843_(Enchantments.f_44985_, tool) > 0;
        Item drop = state.m_60713_(Blocks.STONE) && !silk ? cobblestone : state.block().item;
        return drop == null ? List.of() : List.of(new ItemStack(drop));
    }

    public static void m_49840_(Level level, BlockPos pos, ItemStack stack) { // popResource
        // Always the block's center here; Minecraft adds a random offset.
        ItemEntity item = new ItemEntity(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, stack);
        item.pickupDelay = 10;
        level.m_7967_(item);
    }
}
