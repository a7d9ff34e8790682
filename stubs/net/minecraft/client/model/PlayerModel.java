// Stand-in for Minecraft's PlayerModel (stubs/, not the game).
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> {
    public PlayerModel(ModelPart root, boolean slim) {}
}
