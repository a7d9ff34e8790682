/*
 * Drives the client screens through the host. A right-click with the command stick opens the
 * command screen, whose mode buttons, size fields and Execute button start a placement. That
 * placement is drawn as a box and sent as a task on the next click. The minion inventory menu and
 * screen are checked for slot counts, shift-click routing and layout height.
 */
package com.dorrofen;

import static org.junit.jupiter.api.Assertions.*;

import com.dorrofen.capability.TaskType;
import com.dorrofen.client.screen.CommandStickScreen;
import com.dorrofen.client.screen.MinionScreen;
import com.dorrofen.entity.MinionEntity;
import com.dorrofen.init.ModRegistry;
import com.dorrofen.inventory.MinionMenu;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class ClientJobsTest extends HostTest {
    static final Minecraft MC = Minecraft.m_91087_();

    /**
     * Uses a stick without enchantments and no aimed block, so the click opens the screen instead
     * of setting a position.
     */
    void openCommandScreen() {
        host.hold(stick(null, 0));
        host.aim(null, null);
        host.rightClick();
        assertInstanceOf(CommandStickScreen.class, MC.screen);
    }

    /**
     * Keeps only the drawn strings, in draw order, so assertions can check labels without their
     * positions.
     */
    static List<String> texts(GuiGraphics g) {
        return g.texts.stream().map(GuiGraphics.Text::text).toList();
    }

    @Test
    void job7_commandScreenModesAndExecute() {
        openCommandScreen();
        assertEquals("Minion Command Interface", MC.screen.getTitle().getString());
        // Switching mode resets the Y Size field: MINESHAFT shows -60 as a target Y, CUBOID shows
        // 10 as a height, and the drawn label changes with it.
        host.press("Mode B: Mineshaft");
        assertEquals("-60", field("Y Size").m_94155_());
        assertTrue(texts(host.renderScreen()).containsAll(List.of("Selected Mode: MINESHAFT", "Target Y")));
        host.press("Mode A: Cuboid");
        assertEquals("10", field("Y Size").m_94155_());
        assertTrue(texts(host.renderScreen()).containsAll(List.of("Selected Mode: CUBOID", "Height (Y)")));

        // 2.5 fails the whole-number check, so Execute leaves the screen open and the later aim
        // draws nothing.
        host.type("X Size", "2.5");
        host.press("Execute Task");
        assertInstanceOf(CommandStickScreen.class, MC.screen, "no whole number: the screen stays");
        host.aim(new BlockPos(0, 63, 0), Direction.UP);
        assertTrue(host.renderFrame().isEmpty(), "and no placement starts");
        host.type("X Size", "2");
        host.press("Execute Task");
        assertNull(MC.screen);
        // With the screen closed, this click lands on the block aimed at (0,63,0) and starts the
        // CUBOID task.
        host.rightClick();
        assertEquals(TaskType.CUBOID, squad().getTaskType());
    }

    @Test
    void job8_placementDrawsTheBoxAndSendsTheTaskOnAClick() {
        openCommandScreen();
        host.press("Mode B: Mineshaft");
        host.press("Execute Task");
        host.aim(new BlockPos(1, 63, 1), Direction.UP);
        // Rendered vertices are relative to the camera, so the camera position is added back to
        // get world coordinates.
        Vec3 camera = MC.f_91063_.m_109153_().m_90583_();
        List<Double> ys = host.renderFrame().stream().map(v -> v.f_82480_ + camera.f_82480_).toList();
        // With the default target Y of -60, the box spans from -60 up to 64, the top face of the
        // aimed block at 63.
        assertEquals(List.of(-60.0, 64.0), List.of(ys.stream().min(Double::compare).orElseThrow(),
                ys.stream().max(Double::compare).orElseThrow()), "down from the start block to the target Y");

        // Aiming at nothing and clicking opens the screen again instead of placing.
        host.aim(null, null);
        host.rightClick();
        assertInstanceOf(CommandStickScreen.class, MC.screen, "with no block aimed the click goes through");
        host.press("Mode B: Mineshaft");
        host.type("X Size", "2");
        host.type("Y Size", "60");
        host.type("Z Size", "4");
        host.press("Execute Task");

        host.aim(new BlockPos(1, 63, 1), Direction.UP);
        List<Vec3> box = host.renderFrame();
        // 24 vertices make a box outline of 12 edges with two ends each. From start (1,64,1) with
        // width 2 and length 4, x begins at 1 and z reaches 1 + 4 = 5, while the bottom is the
        // target Y of 60.
        assertEquals(24, box.size());
        assertEquals(1, box.stream().mapToDouble(v -> v.f_82479_ + camera.f_82479_).min().orElseThrow(), 1e-9);
        assertEquals(60, box.stream().mapToDouble(v -> v.f_82480_ + camera.f_82480_).min().orElseThrow(), 1e-9);
        assertEquals(5, box.stream().mapToDouble(v -> v.f_82481_ + camera.f_82481_).max().orElseThrow(), 1e-9);

        // The click sets the start one above the aimed block and starts the task. The
        // start-position message is missing because the placement consumes the click, and the box
        // is no longer drawn.
        host.rightClick();
        assertEquals(new BlockPos(1, 64, 1), squad().getStartPos());
        assertEquals(TaskType.MINESHAFT, squad().getTaskType());
        assertTrue(messages().containsAll(List.of("Task Started at 1, 64, 1", "§a✔ Tâche lancée: MINESHAFT")));
        assertFalse(messages().contains("§a✔ Position de départ définie"), "the click is consumed");
        assertTrue(host.renderFrame().isEmpty());
    }

    @Test
    void job18_ownerOpensTheMinionInventoryScreen() {
        // Capacity level 2 gives three rows: 27 minion slots plus the 36 player slots in the menu.
        MinionEntity minion = summon(stick(ModRegistry.MINION_CAPACITY.get(), 2));
        host.rightClick(minion);
        MinionMenu menu = (MinionMenu) host.player.containerMenu;
        assertEquals(27 + 36, menu.f_38839_.size());
        MinionScreen screen = (MinionScreen) MC.screen;
        assertEquals(3, screen.getMenu().getRowCount());
        assertEquals(minion.getMinionName() + " - HP: 20 | Faim: 15", screen.getTitle().getString());
    }

    @Test
    void job24_minionMenuShiftClickAndScreenSize() {
        Inventory inventory = host.player.getInventory();
        SimpleContainer container = new SimpleContainer(20);
        // A 20-slot container gives 2 rows, so menu slots 0 to 17 belong to the minion and slot 18
        // maps to player inventory slot 9.
        MinionMenu menu = MinionMenu.create(1, inventory, container);
        assertEquals(2, menu.getRowCount());
        container.m_6836_(0, new ItemStack(Items.DIRT, 10));
        menu.m_7648_(host.player, 0);
        // Shift-clicking minion slot 0 sends the stack to the player's side, and it lands in
        // inventory slot 8.
        assertEquals(10, inventory.m_8020_(8).m_41613_(), "to the player's slots from the end");
        inventory.m_6836_(9, new ItemStack(Items.STONE, 5));
        menu.m_7648_(host.player, 18);
        assertEquals(Items.STONE, container.m_8020_(0).m_41720_(), "to the minion's slots from the start");

        // Height is 114 plus 18 per row, for example 186 for 4 rows. The background is two blits:
        // the top one is rows * 18 + 17 tall, and the 96-pixel bottom one sits right beneath it.
        for (int rows = 1; rows <= 4; rows++) {
            MinionScreen screen = new MinionScreen(new MinionMenu(1, inventory, rows), inventory, Component.m_237113_("m"));
            MC.m_91152_(screen);
            GuiGraphics g = host.renderScreen();
            assertEquals(114 + rows * 18, screen.imageHeight());
            assertEquals(List.of(rows * 18 + 17, 96), g.blits.stream().map(GuiGraphics.Blit::height).toList());
            assertEquals(g.blits.get(0).y() + rows * 18 + 17, g.blits.get(1).y());
        }
    }
}
