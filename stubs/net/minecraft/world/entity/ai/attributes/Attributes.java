// Stand-in for Minecraft's Attributes (stubs/, not the game).
package net.minecraft.world.entity.ai.attributes;

/**
 * Only four attributes exist here, unlike the game's many.
 */
public class Attributes {
    public static final Attribute f_22276_ = new Attribute("max_health");
    public static final Attribute f_22277_ = new Attribute("follow_range");
    public static final Attribute f_22279_ = new Attribute("movement_speed");
    public static final Attribute f_22281_ = new Attribute("attack_damage");
}
