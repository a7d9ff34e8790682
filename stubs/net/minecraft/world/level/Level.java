// Stand-in for Minecraft's Level (stubs/, not the game): blocks in a map, air where none is set,
// and the entities in it. No chunks, physics or lighting.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class Level {
    public final boolean f_46443_; // isClientSide
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();

    public Level(boolean clientSide) {
        f_46443_ = clientSide;
    }

    public BlockState m_8055_(BlockPos pos) { // getBlockState
        return blocks.getOrDefault(pos, Blocks.AIR.m_49966_());
    }

    /**
     * The flags are ignored and true is returned even when the state is unchanged, where Minecraft
     * returns false.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) { // setBlock
        blocks.put(pos, state);
        BlockEntity blockEntity = state.block().newBlockEntity(pos);
        if (blockEntity != null) blockEntities.put(pos, blockEntity);
        else blockEntities.remove(pos);
        return true;
    }

    public boolean m_46961_(BlockPos pos, boolean dropBlock) { // destroyBlock
        // dropBlock is ignored, so nothing drops, unlike Minecraft.
        return !m_8055_(pos).m_60795_() && m_7731_(pos, Blocks.AIR.m_49966_(), 3);
    }

    public BlockEntity m_7702_(BlockPos pos) { // getBlockEntity
        return blockEntities.get(pos);
    }

    public boolean m_7967_(Entity entity) { // addFreshEntity
        return entities.add(entity);
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { // getEntitiesOfClass
        return m_6443_(type, box, e -> true);
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) { // getEntitiesOfClass
        List<T> found = new ArrayList<>();
        for (Entity e : entities) {
            if (type.isInstance(e) && !e.isRemoved() && e.m_20191_().intersects(box) && filter.test(type.cast(e))) {
                found.add(type.cast(e));
            }
        }
        return found;
    }

    public Player m_46003_(UUID id) { // getPlayerByUUID
        for (Entity e : entities) {
            if (e instanceof Player p && p.m_20148_().equals(id)) return p;
        }
        return null;
    }

    /**
     * No sound is played in this stub.
     */
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {} // playSound

    public void m_7605_(Entity entity, byte event) {} // broadcastEntityEvent

    public int m_141937_() { return -64; } // getMinBuildHeight

    public int m_151558_() { return 320; } // getMaxBuildHeight
}
