// Stand-in for Minecraft's CompoundTag (stubs/, not the game).
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public byte getId() { return 10; }

    public Tag m_128365_(String key, Tag tag) { // put
        return tags.put(key, tag);
    }

    public Tag get(String key) {
        return tags.get(key);
    }

    public boolean m_128441_(String key) { // contains
        return tags.containsKey(key);
    }

    public void m_128359_(String key, String value) { m_128365_(key, new StringTag(value)); } // putString

    public String m_128461_(String key) { // getString
        return tags.get(key) instanceof StringTag s ? s.value() : "";
    }

    public void m_128405_(String key, int value) { m_128365_(key, new IntTag(value)); } // putInt

    /**
     * Only an IntTag gives its value here; the game's getInt also reads other numeric tags, such
     * as a byte.
     */
    public int m_128451_(String key) { // getInt
        return tags.get(key) instanceof IntTag t ? t.value() : 0;
    }

    public void m_128379_(String key, boolean value) { m_128365_(key, new ByteTag((byte) (value ? 1 : 0))); } // putBoolean

    /**
     * Only a ByteTag counts here; the game reads any numeric tag and treats non-zero as true.
     */
    public boolean m_128471_(String key) { // getBoolean
        return tags.get(key) instanceof ByteTag b && b.value() != 0;
    }

    public void m_128362_(String key, UUID id) { // putUUID, as an int array
        long m = id.getMostSignificantBits(), l = id.getLeastSignificantBits();
        m_128365_(key, new IntArrayTag(new int[] {(int) (m >> 32), (int) m, (int) (l >> 32), (int) l}));
    }

    public boolean m_128403_(String key) { // hasUUID
        return tags.get(key) instanceof IntArrayTag a && a.value().length == 4;
    }

    public UUID m_128342_(String key) { // getUUID
        int[] a = ((IntArrayTag) tags.get(key)).value();
        return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
    }

    public CompoundTag m_128469_(String key) { // getCompound
        return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }

    public ListTag m_128437_(String key, int type) { // getList: empty when the element type differs
        return tags.get(key) instanceof ListTag l && (l.isEmpty() || l.elementType() == type) ? l : new ListTag();
    }
}
