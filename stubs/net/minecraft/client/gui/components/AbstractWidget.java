// Stand-in for Minecraft's AbstractWidget (stubs/, not the game).
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class AbstractWidget {
    private final int x, y;
    public final Component message;
    public boolean visible = true;

    /**
     * No width or height is kept here; the game's widget keeps both.
     */
    protected AbstractWidget(int x, int y, Component message) {
        this.x = x;
        this.y = y;
        this.message = message;
    }

    public int m_252754_() { return x; } // getX

    public int m_252907_() { return y; } // getY

    public void render(GuiGraphics g) {
        if (visible) g.m_280488_(null, message.getString(), x, y, 0xFFFFFF);
    }
}
