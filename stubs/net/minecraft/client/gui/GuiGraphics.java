// Stand-in for Minecraft's GuiGraphics (stubs/, not the game): keeps the text and the textures drawn.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public record Text(String text, int x, int y) {}

    public record Blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {}

    public final List<Text> texts = new ArrayList<>();
    public final List<Blit> blits = new ArrayList<>();

    /**
     * Answers x here; the game answers where the drawn text ends.
     */
    public int m_280488_(Font font, String text, int x, int y, int color) { // drawString
        texts.add(new Text(text, x, y));
        return x;
    }

    /**
     * Not centred here; the game subtracts half the text width from x.
     */
    public void m_280137_(Font font, String text, int x, int y, int color) { // drawCenteredString
        m_280488_(font, text, x, y, color);
    }

    public void m_280653_(Font font, Component text, int x, int y, int color) { // drawCenteredString
        m_280488_(font, text.getString(), x, y, color);
    }

    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) { // blit
        blits.add(new Blit(texture, x, y, u, v, width, height));
    }
}
