// Stand-in for Minecraft's Font (stubs/, not the game).
package net.minecraft.client.gui;

public class Font {
}
