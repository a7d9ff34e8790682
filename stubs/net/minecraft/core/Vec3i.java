// Stand-in for Minecraft's Vec3i (stubs/, not the game).
package net.minecraft.core;

/**
 * Unlike Minecraft's Vec3i, this stub is not Comparable, so positions have no natural sort order.
 */
public class Vec3i {
    protected final int x, y, z;

    public Vec3i(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int m_123341_() { return x; } // getX

    public int m_123342_() { return y; } // getY

    public int m_123343_() { return z; } // getZ

    public int m_123333_(Vec3i o) { // distManhattan
        return Math.abs(x - o.x) + Math.abs(y - o.y) + Math.abs(z - o.z);
    }

    public String m_123344_() { // toShortString
        return x + ", " + y + ", " + z;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Vec3i v && v.x == x && v.y == y && v.z == z;
    }

    @Override
    public int hashCode() {
        return (y + z * 31) * 31 + x;
    }
}
