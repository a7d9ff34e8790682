/*
 * Carries a request with no payload to the server to dismiss every minion in the sender's squad.
 * encode writes nothing and decode returns a fresh instance, so the message id is all that crosses
 * the wire. handle queues its work through enqueueWork and marks the packet handled at once. The
 * queued task looks up each listed UUID in the sender's current level, drops a minion's inventory
 * before calling m_146870_, and takes the UUID off the squad list.
 */
package com.dorrofen.network;

import com.dorrofen.capability.SquadCapabilityProvider;
import com.dorrofen.entity.MinionEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;

public class DeleteMinionsPacket {

    public static void encode(DeleteMinionsPacket msg, FriendlyByteBuf buf) {}

    public static DeleteMinionsPacket decode(FriendlyByteBuf buf) {
        return new DeleteMinionsPacket();
    }

    public static void handle(DeleteMinionsPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player != null) {
                ServerLevel level = player.m_284548_();

                // Renvoie chaque minion en lâchant son inventaire
                player.getCapability(SquadCapabilityProvider.SQUAD_CAPABILITY).ifPresent(cap -> {
                    // The loop walks its own ArrayList, so removeMinion calls inside it cannot
                    // change the list being iterated.
                    List<UUID> uuids = new ArrayList<>(cap.getMinions());
                    for (UUID id : uuids) {
                        Entity entity = level.m_8791_(id);
                        if (entity instanceof MinionEntity minion) {
                            minion.dropInventory();
                            minion.m_146870_();
                        } else if (entity != null) {
                            entity.m_146870_();
                        }
                        // A minion not loaded in this level stays in the squad, so it still counts
                        // toward the limit and a later dismiss can reach it.
                        if (entity != null) cap.removeMinion(id);
                    }
                    // The sound and message still follow when the list was empty or no UUID was
                    // found.
                    level.m_5594_(null, player.m_20183_(), SoundEvents.f_12090_, SoundSource.PLAYERS, 1.0f, 1.0f);
                    player.m_5661_(Component.m_237113_("§c✔ Tous les Minions ont été renvoyés!"), true);
                });
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
