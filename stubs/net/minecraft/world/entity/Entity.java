// Stand-in for Minecraft's Entity (stubs/, not the game): position, level, ticks, synched data,
// name, save and load with the attached capabilities.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class Entity implements ICapabilityProvider {
    private static long created;
    private final EntityType<?> type;
    private final Level level;
    private UUID uuid;
    private double x, y, z;
    private boolean removed;
    public int f_19797_; // tickCount
    protected final RandomSource f_19796_; // random
    protected final SynchedEntityData f_19804_ = new SynchedEntityData(); // entityData
    private final Map<ResourceLocation, ICapabilityProvider> capabilities = new LinkedHashMap<>();

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        created++;
        // The UUID comes from a static counter here, so ids follow creation order; the game draws
        // a random one.
        uuid = new UUID(0x5EEDL, created);
        f_19796_ = new RandomSource(created);
        m_8097_();
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(this);
        MinecraftForge.EVENT_BUS.post(event);
        capabilities.putAll(event.getCapabilities());
    }

    public EntityType<?> getType() { return type; }

    protected void m_8097_() {} // defineSynchedData

    /**
     * Empty here; the game's entity does its base per-tick work in this method.
     */
    public void tick() {}

    public InteractionResult interact(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public Level m_9236_() { return level; } // level

    public UUID m_20148_() { return uuid; } // getUUID

    public double m_20185_() { return x; } // getX

    public double m_20186_() { return y; } // getY

    public double m_20189_() { return z; } // getZ

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) { // moveTo
        setPos(x, y, z);
    }

    public BlockPos m_20183_() { return BlockPos.containing(x, y, z); } // blockPosition

    public AABB m_20191_() { // getBoundingBox
        return new AABB(x - type.width / 2, y, z - type.width / 2, x + type.width / 2, y + type.height, z + type.width / 2);
    }

    public double m_20275_(double px, double py, double pz) { // distanceToSqr
        return (x - px) * (x - px) + (y - py) * (y - py) + (z - pz) * (z - pz);
    }

    public double m_20280_(Entity other) { return m_20275_(other.x, other.y, other.z); } // distanceToSqr

    public boolean isRemoved() { return removed; }

    public void m_146870_() { removed = true; } // discard

    public boolean m_6084_() { return !removed; } // isAlive

    /**
     * Custom names are dropped here, while the game stores them on the entity.
     */
    public void m_6593_(Component name) {} // setCustomName

    public void m_20340_(boolean visible) {} // setCustomNameVisible

    /**
     * Unlike the game, an empty stack or a client-side level still spawns an item here.
     */
    public ItemEntity m_19983_(ItemStack stack) { // spawnAtLocation
        ItemEntity item = new ItemEntity(level, x, y, z, stack);
        item.pickupDelay = 10;
        level.m_7967_(item);
        return item;
    }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {} // playSound

    public boolean m_6047_() { return false; } // isCrouching

    public int m_6056_() { return 3; } // getMaxFallDistance

    /**
     * True here; the game's base entity answers false.
     */
    public boolean m_6094_() { return true; } // isPushable

    public boolean m_7337_(Entity other) { return false; } // canCollideWith

    public void m_213846_(Component message) {} // sendSystemMessage

    public void m_7380_(CompoundTag tag) {} // addAdditionalSaveData

    public void m_7378_(CompoundTag tag) {} // readAdditionalSaveData

    public CompoundTag saveWithoutId(CompoundTag tag) {
        tag.m_128362_("UUID", uuid);
        CompoundTag caps = new CompoundTag();
        capabilities.forEach((key, provider) -> {
            if (provider instanceof ICapabilitySerializable<?> s) caps.m_128365_(key.toString(), s.serializeNBT());
        });
        tag.m_128365_("ForgeCaps", caps);
        m_7380_(tag);
        return tag;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void load(CompoundTag tag) {
        uuid = tag.m_128342_("UUID");
        CompoundTag caps = tag.m_128469_("ForgeCaps");
        capabilities.forEach((key, provider) -> {
            if (provider instanceof ICapabilitySerializable s && caps.m_128441_(key.toString())) {
                s.deserializeNBT(caps.get(key.toString()));
            }
        });
        m_7378_(tag);
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        for (ICapabilityProvider provider : capabilities.values()) {
            LazyOptional<T> found = provider.getCapability(cap, side);
            if (found.isPresent()) return found;
        }
        return LazyOptional.empty();
    }
}
