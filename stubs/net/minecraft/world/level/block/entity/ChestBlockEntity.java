// Stand-in for Minecraft's ChestBlockEntity (stubs/, not the game): 27 slots behind an item handler.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.SimpleContainer;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.wrapper.InvWrapper;

public class ChestBlockEntity extends BlockEntity {
    public final SimpleContainer items = new SimpleContainer(27);

    public ChestBlockEntity(BlockPos pos) {
        super(pos);
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        // A new wrapper each call, ignoring side and double chests; Minecraft keeps one handler.
        return ForgeCapabilities.ITEM_HANDLER.orEmpty(cap, LazyOptional.of(() -> new InvWrapper(items)));
    }
}
