// Stand-in for Minecraft's ListTag (stubs/, not the game).
package net.minecraft.nbt;

import java.util.ArrayList;

/**
 * Mixed tag types are accepted here; the game's list refuses them.
 */
public class ListTag extends ArrayList<Tag> implements Tag {
    public byte getId() { return 9; }

    public byte elementType() {
        return isEmpty() ? 0 : get(0).getId();
    }

    public String m_128778_(int i) { // getString
        return get(i) instanceof StringTag s ? s.value() : "";
    }

    public CompoundTag getCompound(int i) {
        return get(i) instanceof CompoundTag c ? c : new CompoundTag();
    }
}
