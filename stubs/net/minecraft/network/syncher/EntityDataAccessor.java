// Stand-in for Minecraft's EntityDataAccessor (stubs/, not the game).
package net.minecraft.network.syncher;

public class EntityDataAccessor<T> {
}
