// Stand-in for Minecraft's EntityType (stubs/, not the game): a factory, a size and the attributes
// that EntityAttributeCreationEvent put for it.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public final EntityFactory<T> factory;
    public final float width, height;
    public final String name;
    /**
     * Attributes live on the type here; the game keeps them in a separate table keyed by type.
     */
    public AttributeSupplier attributes;

    private EntityType(Builder<T> builder, String name) {
        factory = builder.factory;
        width = builder.width;
        height = builder.height;
        this.name = name;
    }

    public T m_20615_(Level level) { // create
        return factory.create(this, level);
    }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float width = 0.6f, height = 1.8f;

        private Builder(EntityFactory<T> factory) {
            this.factory = factory;
        }

        /**
         * The category is ignored here; the game's builder stores it.
         */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { // of
            return new Builder<>(factory);
        }

        public Builder<T> m_20699_(float width, float height) { // sized
            this.width = width;
            this.height = height;
            return this;
        }

        public EntityType<T> m_20712_(String name) { // build
            return new EntityType<>(this, name);
        }
    }
}
