// Stand-in for Minecraft's FriendlyByteBuf (stubs/, not the game): wraps Netty's ByteBuf.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import net.minecraft.core.BlockPos;

public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) {
        this.source = source;
    }

    public FriendlyByteBuf writeInt(int value) {
        source.writeInt(value);
        return this;
    }

    public int readInt() {
        return source.readInt();
    }

    /**
     * Writes the ordinal as a fixed four-byte int here; the game writes a VarInt.
     */
    public FriendlyByteBuf m_130068_(Enum<?> value) { // writeEnum
        return writeInt(value.ordinal());
    }

    public <T extends Enum<T>> T m_130066_(Class<T> type) { // readEnum
        return type.getEnumConstants()[readInt()];
    }

    /**
     * Three ints here; the game writes one packed long.
     */
    public FriendlyByteBuf m_130064_(BlockPos pos) { // writeBlockPos
        return writeInt(pos.m_123341_()).writeInt(pos.m_123342_()).writeInt(pos.m_123343_());
    }

    public BlockPos m_130135_() { // readBlockPos
        return new BlockPos(readInt(), readInt(), readInt());
    }
}
