// Stand-in for Minecraft's Tag (stubs/, not the game).
package net.minecraft.nbt;

public interface Tag {
    byte getId(); // 1 byte, 3 int, 8 string, 9 list, 10 compound, 11 int array
}
