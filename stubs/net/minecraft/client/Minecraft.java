// Stand-in for Minecraft's client (stubs/, not the game): the local player, the client level,
// what the crosshair aims at, the open screen and the render buffers.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Player f_91074_; // player
    public Level f_91073_; // level
    public HitResult f_91077_; // hitResult
    public final GameRenderer f_91063_ = new GameRenderer(); // gameRenderer
    public final Font font = new Font();
    public Screen screen;
    private final RenderBuffers renderBuffers = new RenderBuffers();

    public static Minecraft m_91087_() { return INSTANCE; } // getInstance

    public void m_91152_(Screen screen) { // setScreen; null closes
        this.screen = screen;
        if (screen != null) screen.init(this, 427, 240);
    }

    public RenderBuffers m_91269_() { return renderBuffers; } // renderBuffers
}
