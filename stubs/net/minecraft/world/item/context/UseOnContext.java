// Stand-in for Minecraft's UseOnContext (stubs/, not the game).
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public record UseOnContext(Player player, InteractionHand hand, BlockHitResult hit) {
    public Player m_43723_() { return player; } // getPlayer

    public InteractionHand m_43724_() { return hand; } // getHand

    /**
     * Taken from the player here, so a null player throws; Minecraft stores the level itself.
     */
    public Level m_43725_() { return player.m_9236_(); } // getLevel

    public BlockPos m_8083_() { return hit.m_82425_(); } // getClickedPos
}
