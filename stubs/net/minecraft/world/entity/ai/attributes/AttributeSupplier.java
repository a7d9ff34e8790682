// Stand-in for Minecraft's AttributeSupplier (stubs/, not the game).
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

public class AttributeSupplier {
    public final Map<Attribute, Double> values;

    private AttributeSupplier(Map<Attribute, Double> values) {
        this.values = values;
    }

    public static class Builder {
        private final Map<Attribute, Double> values = new LinkedHashMap<>();

        public Builder m_22268_(Attribute attribute, double value) { // add
            values.put(attribute, value);
            return this;
        }

        public AttributeSupplier m_22265_() { // build
            // Map.copyOf drops the insertion order that Minecraft's built supplier keeps.
            return new AttributeSupplier(Map.copyOf(values));
        }
    }
}
