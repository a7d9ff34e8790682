/*
 * Attaches one squad to its holder. The capability is found by its token, served through a lazy
 * optional over a single SquadCapability, and written to or read from an NBT compound by handing
 * the tag to that squad's saveNBT and loadNBT.
 */
package com.dorrofen.capability;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.Nullable;

/**
 * Gives a player its squad, one SquadCapability per provider, saved through its saveNBT/loadNBT.
 */
public class SquadCapabilityProvider implements ICapabilitySerializable<CompoundTag> {
    public static final Capability<ISquadCapability> SQUAD_CAPABILITY = CapabilityManager.get(new CapabilityToken<>() {});

    private final SquadCapability squad = new SquadCapability();
    private final LazyOptional<ISquadCapability> optional = LazyOptional.of(() -> squad);

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        // orEmpty returns the optional only when the requested capability is SQUAD_CAPABILITY, and
        // an empty one for any other capability; the side is ignored.
        return SQUAD_CAPABILITY.orEmpty(cap, optional);
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        squad.saveNBT(tag);
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        squad.loadNBT(tag);
    }
}
