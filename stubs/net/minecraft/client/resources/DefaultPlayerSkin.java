// Stand-in for Minecraft's DefaultPlayerSkin (stubs/, not the game).
package net.minecraft.client.resources;

import net.minecraft.resources.ResourceLocation;

public class DefaultPlayerSkin {
    public static ResourceLocation m_118626_() { // getDefaultSkin
        return new ResourceLocation("minecraft", "textures/entity/steve.png");
    }
}
