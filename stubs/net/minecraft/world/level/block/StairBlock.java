// Stand-in for Minecraft's StairBlock (stubs/, not the game).
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.Property;

public class StairBlock extends Block {
    public static final Property<Direction> f_56841_ = new Property<>("facing"); // FACING

    public StairBlock(float hardness) {
        super(hardness);
    }
}
