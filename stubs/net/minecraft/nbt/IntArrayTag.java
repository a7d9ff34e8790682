// Stand-in for Minecraft's IntArrayTag (stubs/, not the game).
package net.minecraft.nbt;

public record IntArrayTag(int[] value) implements Tag {
    public byte getId() { return 11; }
}
