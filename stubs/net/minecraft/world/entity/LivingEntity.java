// Stand-in for Minecraft's LivingEntity (stubs/, not the game).
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final Map<InteractionHand, ItemStack> hands = new HashMap<>();
    private float health;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        if (type.attributes == null) throw new IllegalStateException("No attributes for entity type " + type.name);
        type.attributes.values.forEach((attribute, value) -> attributes.put(attribute, new AttributeInstance(value)));
        health = (float) m_21051_(Attributes.f_22276_).getValue();
    }

    @Override
    public void tick() {
        // Only the AI step runs here, while the game's living tick does much more.
        m_8107_();
    }

    public void m_8107_() {} // aiStep

    protected void m_6138_() {} // pushEntities

    /**
     * Empty here; the game's death drops loot and experience.
     */
    public void m_6667_(DamageSource source) {} // die

    public void m_7938_(Entity entity, int amount) {} // take

    public AttributeInstance m_21051_(Attribute attribute) { return attributes.get(attribute); } // getAttribute

    public float m_21223_() { return health; } // getHealth

    public void setHealth(float health) {
        // No clamping here; the game keeps health between zero and the maximum.
        this.health = health;
    }

    @Override
    public boolean m_6084_() { return super.m_6084_() && health > 0; } // isAlive

    public ItemStack m_21120_(InteractionHand hand) { // getItemInHand
        return hands.getOrDefault(hand, ItemStack.f_41583_);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        hands.put(hand, stack);
    }

    public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); } // getMainHandItem
}
