/*
 * Renders minions as humanoid mobs with the player model and one fixed default skin.
 */
package com.dorrofen.client;

import com.dorrofen.entity.MinionEntity;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws a minion with the player model and the default player skin.
 */
public class MinionRenderer extends HumanoidMobRenderer<MinionEntity, PlayerModel<MinionEntity>> {
    public MinionRenderer(EntityRendererProvider.Context context) {
        // false picks the wide-arm player model, and 0.5f is the shadow radius passed to the
        // humanoid renderer.
        super(context, new PlayerModel<>(context.m_174023_(ModelLayers.f_171162_), false), 0.5f);
    }

    @Override
    public ResourceLocation m_5478_(MinionEntity entity) {
        // The entity is ignored, so every minion gets the same texture.
        return DefaultPlayerSkin.m_118626_();
    }
}
