/*
 * Draws a chest-style screen for MinionMenu, sizing its height from the menu's row count and
 * building the background from two slices of the vanilla 54-slot chest texture: a top strip for
 * the minion rows and a bottom strip for the player inventory.
 */
package com.dorrofen.client.screen;

import com.dorrofen.inventory.MinionMenu;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

/**
 * Inventory GUI for the minion — displays the minion storage
 * above the standard player inventory grid.
 */
public class MinionScreen extends AbstractContainerScreen<MinionMenu> {

    private static final ResourceLocation CONTAINER_BACKGROUND =
            new ResourceLocation("minecraft", "textures/gui/container/generic_54.png");

    public MinionScreen(MinionMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.f_97726_ = 176;
        // Height depends on rows
        this.f_97727_ = 114 + menu.getRowCount() * 18;
        // This is derived from the row-dependent height, so it tracks the row count; with 3 rows
        // the height is 114 + 54 = 168 and this becomes 74.
        this.f_97731_ = this.f_97727_ - 94;
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The call before super draws underneath everything super renders, and the call after,
        // given the mouse position, draws on top.
        m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        m_280072_(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Draw the top part (minion slots) from the chest GUI texture
        RenderSystem.setShaderTexture(0, CONTAINER_BACKGROUND);
        // Centres the panel; for example, a 400-wide screen gives x = (400 - 176) / 2 = 112.
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;

        // The top strip is rows * 18 + 17 pixels tall, and the inventory strip, read from texture
        // row 126, starts directly below it.
        int rows = f_97732_.getRowCount();

        // Minion chest rows
        guiGraphics.m_280218_(CONTAINER_BACKGROUND, x, y, 0, 0,
                this.f_97726_, rows * 18 + 17);

        // Player inventory
        guiGraphics.m_280218_(CONTAINER_BACKGROUND, x, y + rows * 18 + 17, 0, 126,
                this.f_97726_, 96);
    }
}
