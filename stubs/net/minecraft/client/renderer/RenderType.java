// Stand-in for Minecraft's RenderType (stubs/, not the game).
package net.minecraft.client.renderer;

public class RenderType {
    private static final RenderType LINES = new RenderType();

    public static RenderType m_110504_() { return LINES; } // lines
}
