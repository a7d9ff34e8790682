// Stand-in for Minecraft's IntTag (stubs/, not the game).
package net.minecraft.nbt;

public record IntTag(int value) implements Tag {
    public byte getId() { return 3; }
}
