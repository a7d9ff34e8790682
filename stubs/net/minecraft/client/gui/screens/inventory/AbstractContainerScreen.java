// Stand-in for Minecraft's AbstractContainerScreen (stubs/, not the game).
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    /**
     * inventoryLabelY stays 0 here; the game's constructor sets it to imageHeight minus 94.
     */
    protected int f_97726_ = 176, f_97727_ = 166, f_97731_; // imageWidth, imageHeight, inventoryLabelY
    protected final T f_97732_; // menu

    protected AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        f_97732_ = menu;
    }

    public T getMenu() { return f_97732_; }

    public int imageHeight() { return f_97727_; }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        m_7286_(g, partialTick, mouseX, mouseY);
        super.m_88315_(g, mouseX, mouseY, partialTick);
    }

    protected abstract void m_7286_(GuiGraphics g, float partialTick, int mouseX, int mouseY); // renderBg

    protected void m_280072_(GuiGraphics g, int mouseX, int mouseY) {} // renderTooltip
}
