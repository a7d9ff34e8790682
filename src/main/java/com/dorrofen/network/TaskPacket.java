/*
 * Carries a task request to the server: a TaskType, a start BlockPos and three ints for width,
 * height and length. decode must read the fields in the same order encode writes them, and passes
 * them to the constructor in parameter order. On the server, handle stores the start, dimensions
 * and type in the sender's squad capability, derives an end position and resets the task index to
 * 0.
 */
package com.dorrofen.network;

import com.dorrofen.capability.SquadCapabilityProvider;
import com.dorrofen.capability.TaskType;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class TaskPacket {
    private final TaskType taskType;
    private final BlockPos startPos;
    private final int width;
    private final int height;
    private final int length;

    public TaskPacket(TaskType taskType, BlockPos startPos, int width, int height, int length) {
        this.taskType = taskType;
        this.startPos = startPos;
        this.width = width;
        this.height = height;
        this.length = length;
    }

    public static void encode(TaskPacket msg, FriendlyByteBuf buf) {
        buf.m_130068_(msg.taskType);
        buf.m_130064_(msg.startPos);
        buf.writeInt(msg.width);
        buf.writeInt(msg.height);
        buf.writeInt(msg.length);
    }

    public static TaskPacket decode(FriendlyByteBuf buf) {
        return new TaskPacket(
                buf.m_130066_(TaskType.class),
                buf.m_130135_(),
                buf.readInt(),
                buf.readInt(),
                buf.readInt()
        );
    }

    public static void handle(TaskPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // The reach test below measures to the block centre: a start of (10, 64, -3) is
            // checked at (10.5, 64.5, -2.5) against 64.0, and a start out of range changes
            // nothing.
            ServerPlayer player = ctx.get().getSender();
            // Only a start within the player's reach, where a right-click picks it, is taken.
            if (player != null && player.m_20275_(msg.startPos.m_123341_() + 0.5D, msg.startPos.m_123342_() + 0.5D,
                    msg.startPos.m_123343_() + 0.5D) < 64.0D) {
                player.getCapability(SquadCapabilityProvider.SQUAD_CAPABILITY).ifPresent(cap -> {
                    cap.setStartPos(msg.startPos);
                    cap.setTaskDimensions(msg.width, msg.height, msg.length);
                    cap.setTaskType(msg.taskType);

                    // Calcul de la position de fin en fonction du sens
                    // démarre et va vers l'est (X+) et vers le sol (Y-)
                    int xDir = 1;
                    int yDir = -1;
                    int zDir = 1;

                    // Le cuboïde garde les mêmes directions

                    BlockPos end = msg.startPos.m_7918_(msg.width * xDir, msg.height * yDir, msg.length * zDir);
                    // With width 5, height 3 and length 4, m_7918_ receives the offsets (5, -3,
                    // 4).
                    cap.setEndPos(end);
                    // The index goes back to 0 each time a task is accepted, even when the same
                    // task is sent again.
                    cap.setTaskIndex(0);

                    player.m_5661_(Component.m_237113_("§a✔ Tâche lancée: " + msg.taskType.name()), true);
                });
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
