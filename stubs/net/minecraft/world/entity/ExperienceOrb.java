// Stand-in for Minecraft's ExperienceOrb (stubs/, not the game).
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class ExperienceOrb extends Entity {
    private static final EntityType<ExperienceOrb> TYPE = EntityType.Builder
            .<ExperienceOrb>m_20704_((t, l) -> new ExperienceOrb(l, 0, 0, 0, 0), MobCategory.MISC).m_20699_(0.5f, 0.5f)
            .m_20712_("experience_orb");
    private final int value;

    public ExperienceOrb(Level level, double x, double y, double z, int value) {
        super(TYPE, level);
        // Only position and value are set; the game also gives the orb random rotation and motion.
        setPos(x, y, z);
        this.value = value;
    }

    public int m_20801_() { return value; } // getValue
}
