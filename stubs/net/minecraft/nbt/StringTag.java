// Stand-in for Minecraft's StringTag (stubs/, not the game).
package net.minecraft.nbt;

public record StringTag(String value) implements Tag {
    public static StringTag m_129297_(String s) { // valueOf
        return new StringTag(s);
    }

    public byte getId() { return 8; }
}
