package com.dorrofen.client;

import com.dorrofen.client.screen.CommandStickScreen;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Client-only; server-side code must reach this only behind a client-side check.
 */
@OnlyIn(Dist.CLIENT)
public class ClientAccess {
    public static void openCommandScreen() {
        Minecraft.m_91087_().m_91152_(new CommandStickScreen());
    }
}
