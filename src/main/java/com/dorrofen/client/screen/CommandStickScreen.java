/*
 * Shows a menu for choosing a task mode, entering three integers and then either starting a task
 * or dismissing minions. Each mode button stores the mode in selectedMode and resets the middle
 * field to that mode's default. Rendering uses selectedMode to label that field. Execute parses
 * all three fields and passes them with the mode to ClientPlacementHandler.activate. Dismiss All
 * sends a DeleteMinionsPacket to the server. Both actions close the screen.
 */
package com.dorrofen.client.screen;

import com.dorrofen.capability.TaskType;
import com.dorrofen.client.ClientPlacementHandler;
import com.dorrofen.network.DeleteMinionsPacket;
import com.dorrofen.network.PacketHandler;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.network.PacketDistributor;

public class CommandStickScreen extends Screen {

    private EditBox xEdit, yEdit, zEdit;
    /**
     * Starts as IDLE, so pressing Execute before any mode button sends IDLE with whatever the
     * fields hold.
     */
    private TaskType selectedMode = TaskType.IDLE;

    public CommandStickScreen() {
        super(Component.m_237113_("Minion Command Interface"));
    }

    @Override
    protected void m_7856_() { // init()
        super.m_7856_();
        int centerX = this.f_96543_ / 2;
        int centerY = this.f_96544_ / 2;

        // Mode Selection Buttons
        this.m_142416_(Button.m_253074_(Component.m_237113_("Mode A: Cuboid"), b -> updateMode(TaskType.CUBOID))
                .m_252987_(centerX - 105, centerY - 60, 100, 20).m_253136_());

        this.m_142416_(Button.m_253074_(Component.m_237113_("Mode B: Mineshaft"), b -> updateMode(TaskType.MINESHAFT))
                .m_252987_(centerX + 5, centerY - 60, 100, 20).m_253136_());

        this.m_142416_(Button.m_253074_(Component.m_237113_("Stop / Idle"), b -> updateMode(TaskType.IDLE))
                .m_252987_(centerX - 50, centerY - 35, 100, 20).m_253136_());

        // Editor Fields
        this.xEdit = new EditBox(this.f_96547_, centerX - 105, centerY, 60, 20, Component.m_237113_("X Size"));
        // The first-open defaults are 10, -60 and 10. The middle field gets -60, the Mineshaft
        // default, even though the mode starts as IDLE.
        this.xEdit.m_94144_("10");
        this.m_142416_(this.xEdit);

        this.yEdit = new EditBox(this.f_96547_, centerX - 30, centerY, 60, 20, Component.m_237113_("Y Size"));
        this.yEdit.m_94144_("-60");
        this.m_142416_(this.yEdit);

        this.zEdit = new EditBox(this.f_96547_, centerX + 45, centerY, 60, 20, Component.m_237113_("Z Size"));
        this.zEdit.m_94144_("10");
        this.m_142416_(this.zEdit);

        // Action Buttons
        this.m_142416_(Button.m_253074_(Component.m_237113_("Execute Task"), this::sendTask)
                .m_252987_(centerX - 105, centerY + 30, 80, 20).m_253136_());

        this.m_142416_(Button.m_253074_(Component.m_237113_("Dismiss All"), this::deleteAll)
                .m_252987_(centerX - 15, centerY + 30, 80, 20).m_253136_());
    }

    private void deleteAll(Button b) {
        PacketHandler.INSTANCE.send(
                PacketDistributor.SERVER.noArg(),
                new DeleteMinionsPacket());
        // The screen closes as soon as the packet is sent, without waiting for any reply from the
        // server.
        this.f_96541_.m_91152_(null);
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) { // render()
        this.m_280273_(g); // renderBackground()

        g.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 20, 0xFFFFFF);
        g.m_280137_(this.f_96547_, "Selected Mode: " + this.selectedMode.name(), this.f_96543_ / 2, 40, 0xAAAAAA);

        g.m_280488_(this.f_96547_, "Width (X)", this.xEdit.m_252754_(), this.xEdit.m_252907_() - 10, 0xFFFFFF);
        // The middle field means a target Y level in Mineshaft mode and a height in every other
        // mode, so only its label changes here.
        if (this.selectedMode == TaskType.MINESHAFT) {
            g.m_280488_(this.f_96547_, "Target Y", this.yEdit.m_252754_(), this.yEdit.m_252907_() - 10, 0xFFFFFF);
        } else {
            g.m_280488_(this.f_96547_, "Height (Y)", this.yEdit.m_252754_(), this.yEdit.m_252907_() - 10, 0xFFFFFF);
        }
        g.m_280488_(this.f_96547_, "Length (Z)", this.zEdit.m_252754_(), this.zEdit.m_252907_() - 10, 0xFFFFFF);

        // Background and labels are drawn first, and the widgets are drawn last by the parent
        // class.
        super.m_88315_(g, mouseX, mouseY, partialTick);
    }

    private void updateMode(TaskType mode) {
        this.selectedMode = mode;
        yEdit.m_94194_(true);
        // Mineshaft mode takes a target Y, the other modes a height
        if (mode == TaskType.MINESHAFT) {
            // Every mode button press overwrites what the player typed in the middle field,
            // including a press on the mode that is already selected.
            yEdit.m_94144_("-60");
        } else {
            yEdit.m_94144_("10");
        }
    }

    private void sendTask(Button b) {
        // Without a client instance or a player, the press does nothing and the screen stays open.
        if (this.f_96541_ == null || this.f_96541_.f_91074_ == null)
            return;

        try {
            // If any field is empty, non-numeric (for example "abc" or "1.5") or outside int
            // range, parsing throws before activate runs, so nothing is sent and the screen stays
            // open.
            int x = Integer.parseInt(this.xEdit.m_94155_());
            int y = Integer.parseInt(this.yEdit.m_94155_());
            int z = Integer.parseInt(this.zEdit.m_94155_());

            // No range check happens here, so zero or negative sizes reach activate unchanged.
            ClientPlacementHandler.activate(selectedMode, x, y, z);
            this.f_96541_.m_91152_(null);
        } catch (NumberFormatException ignored) {
        }
    }
}
