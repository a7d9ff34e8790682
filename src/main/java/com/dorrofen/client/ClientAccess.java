/*
 * Client-only hooks. One opens the command stick screen on demand. On the mod event bus the others
 * bind the minion menu type to its screen and the minion entity type to its renderer.
 */
package com.dorrofen.client;

import com.dorrofen.client.screen.CommandStickScreen;
import com.dorrofen.client.screen.MinionScreen;
import com.dorrofen.init.ModRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@OnlyIn(Dist.CLIENT)
@Mod.EventBusSubscriber(modid = "dorrofen", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientAccess {
    public static void openCommandScreen() {
        // Replaces whatever screen is currently open.
        Minecraft.m_91087_().m_91152_(new CommandStickScreen());
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork runs the binding on the main thread rather than the parallel setup thread
        // the event fires on.
        event.enqueueWork(() -> MenuScreens.m_96206_(ModRegistry.MINION_MENU.get(), MinionScreen::new));
    }

    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ModRegistry.MINION.get(), MinionRenderer::new);
    }
}
