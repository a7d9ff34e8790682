// Stand-in for Minecraft's Goal (stubs/, not the game).
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
    public enum Flag { MOVE, LOOK, JUMP, TARGET }

    private EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);

    public abstract boolean m_8036_(); // canUse

    public boolean m_8045_() { return m_8036_(); } // canContinueToUse

    public void m_8056_() {} // start

    public void m_8041_() {} // stop

    public void m_8037_() {} // tick

    public void m_7021_(EnumSet<Flag> flags) { this.flags = flags; } // setFlags

    public EnumSet<Flag> getFlags() { return flags; }
}
