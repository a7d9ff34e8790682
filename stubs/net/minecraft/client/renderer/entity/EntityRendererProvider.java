// Stand-in for Minecraft's EntityRendererProvider (stubs/, not the game).
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    class Context {
        /**
         * Any layer gives an empty part here; the game bakes that layer's geometry.
         */
        public ModelPart m_174023_(ModelLayerLocation layer) { // bakeLayer
            return new ModelPart();
        }
    }
}
