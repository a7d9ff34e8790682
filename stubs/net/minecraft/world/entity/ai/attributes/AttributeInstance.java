// Stand-in for Minecraft's AttributeInstance (stubs/, not the game): a base value.
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance {
    private double baseValue;

    public AttributeInstance(double baseValue) {
        this.baseValue = baseValue;
    }

    public double getValue() { return baseValue; }

    public void m_22100_(double value) { baseValue = value; } // setBaseValue
}
