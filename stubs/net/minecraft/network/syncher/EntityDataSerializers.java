// Stand-in for Minecraft's EntityDataSerializers (stubs/, not the game).
package net.minecraft.network.syncher;

public class EntityDataSerializers {
    public static final EntityDataSerializer<Integer> f_135028_ = new EntityDataSerializer<>() {}; // INT
    public static final EntityDataSerializer<String> f_135030_ = new EntityDataSerializer<>() {}; // STRING
}
