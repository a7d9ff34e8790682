/*
 * Bootstraps the mod. The constructor hands the mod event bus to the creative tab and registry
 * setup, registers the network channel, and subscribes this instance to the Forge event bus. That
 * subscription lets each player entity receive a squad capability under the mod's "squad" key.
 */
package com.dorrofen;

import com.dorrofen.capability.SquadCapabilityProvider;
import com.dorrofen.init.ModCreativeModeTabs;
import com.dorrofen.init.ModRegistry;
import com.dorrofen.network.PacketHandler;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("dorrofen")
public class DorroFen {
    public static final String MOD_ID = "dorrofen";

    public DorroFen() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModCreativeModeTabs.register(modBus);
        ModRegistry.register(modBus);
        PacketHandler.register();
        // Without this registration onAttachCapabilities never fires and players get no squad
        // data.
        MinecraftForge.EVENT_BUS.register(this);
    }

    /** Gives every player its squad. */
    @SubscribeEvent
    public void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        if (event.getObject() instanceof Player) {
            event.addCapability(new ResourceLocation(MOD_ID, "squad"), new SquadCapabilityProvider());
        }
    }
}
