// Stand-in for Minecraft's ByteTag (stubs/, not the game).
package net.minecraft.nbt;

public record ByteTag(byte value) implements Tag {
    public byte getId() { return 1; }
}
