// Stand-in for Forge's ForgeSpawnEggItem (stubs/, not Forge): used on a block, spawns its entity
// type beside the clicked face.
package net.minecraftforge.common;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;

public class ForgeSpawnEggItem extends Item {
    private final Supplier<? extends EntityType<? extends Mob>> type;

    public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int background, int highlight, Properties properties) {
        super(properties);
        this.type = type;
    }

    /**
     * Clicking a spawner gets no special handling here, unlike Minecraft, which sets the spawner's
     * mob.
     */
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        if (context.m_43725_().f_46443_) return InteractionResult.SUCCESS;
        BlockPos pos = context.m_8083_().m_121945_(context.hit().m_82434_());
        Entity entity = type.get().m_20615_(context.m_43725_());
        entity.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, 0, 0);
        context.m_43725_().m_7967_(entity);
        if (!context.m_43723_().m_150110_().f_35937_) context.m_43723_().m_21120_(context.m_43724_()).m_41774_(1);
        return InteractionResult.CONSUME;
    }
}
