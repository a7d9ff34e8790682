// Stand-in for Minecraft's EditBox (stubs/, not the game).
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private String value = "";

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, message);
    }

    /**
     * Any length is kept here; the game cuts the value to the box's maximum length.
     */
    public void m_94144_(String value) { this.value = value; } // setValue

    public String m_94155_() { return value; } // getValue

    public void m_94194_(boolean visible) { this.visible = visible; } // setVisible

    @Override
    public void render(GuiGraphics g) {
        if (visible) g.m_280488_(null, value, m_252754_(), m_252907_(), 0xFFFFFF);
    }
}
