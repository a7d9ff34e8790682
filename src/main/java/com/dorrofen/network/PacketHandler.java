/*
 * Creates the mod's network channel, which accepts a peer only when its protocol string equals
 * "1", and registers both messages on it. Ids follow the order of the calls, TaskPacket 0 then
 * DeleteMinionsPacket 1, so both sides must register in the same order.
 */
package com.dorrofen.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class PacketHandler {
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("dorrofen", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    public static void register() {
        int id = 0;
        INSTANCE.registerMessage(id++, TaskPacket.class, TaskPacket::encode, TaskPacket::decode, TaskPacket::handle);
        INSTANCE.registerMessage(id++, DeleteMinionsPacket.class, DeleteMinionsPacket::encode, DeleteMinionsPacket::decode, DeleteMinionsPacket::handle);
    }
}
