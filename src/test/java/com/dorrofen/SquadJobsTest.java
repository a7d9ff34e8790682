/*
 * Checks the squad-level jobs through the host. The mod's items, entity, enchantments, menu,
 * creative tab, packets and renderer must be registered under the mod id. Stick clicks set the
 * home chest and the start position, and a TaskPacket fills the squad's task fields on the server.
 * Dismiss All removes loaded minions and drops their inventories, and the squad capability
 * survives a player save and reload.
 */
package com.dorrofen;

import static org.junit.jupiter.api.Assertions.*;

import com.dorrofen.capability.ISquadCapability;
import com.dorrofen.capability.TaskType;
import com.dorrofen.client.MinionRenderer;
import com.dorrofen.entity.MinionEntity;
import com.dorrofen.init.ModRegistry;
import com.dorrofen.item.CommandStickItem;
import com.dorrofen.network.DeleteMinionsPacket;
import com.dorrofen.network.PacketHandler;
import com.dorrofen.network.TaskPacket;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import standin.Host;

class SquadJobsTest extends HostTest {
    static ResourceLocation id(String path) {
        // Builds an id in the mod's namespace, matching the keys the registries are checked
        // against.
        return new ResourceLocation(DorroFen.MOD_ID, path);
    }

    @Test
    void job1_hostLoadsTheModAndItsRegistrations() {
        assertInstanceOf(CommandStickItem.class, ForgeRegistries.ITEMS.entries.get(id("command_stick")));
        assertSame(ModRegistry.MINION_SPAWN_EGG.get(), ForgeRegistries.ITEMS.entries.get(id("minion_spawn_egg")));
        assertSame(ModRegistry.MINION.get(), ForgeRegistries.ENTITY_TYPES.entries.get(id("minion")));
        for (String name : List.of("minion_speed", "minion_capacity", "minion_silk_touch")) {
            assertNotNull(ForgeRegistries.ENCHANTMENTS.entries.get(id(name)), name);
        }
        assertSame(ModRegistry.MINION_MENU.get(), ForgeRegistries.MENU_TYPES.entries.get(id("minion_menu")));
        assertEquals(List.of(ModRegistry.COMMAND_STICK.get()), Registries.f_279569_.entries.get(id("minion_tab")).items());
        // The packet classes must be registered in this order, TaskPacket first.
        assertEquals(List.of(TaskPacket.class, DeleteMinionsPacket.class), List.copyOf(PacketHandler.INSTANCE.messages.keySet()));
        assertInstanceOf(MinionRenderer.class, Host.RENDERERS.get(ModRegistry.MINION.get()));
        // The capability is already attached to the player of a new world.
        assertNotNull(squad(), "every player has a squad");
    }

    @Test
    void job2_and_3_stickSetsHomeChestAndStartPosition() {
        BlockPos chest = new BlockPos(2, 64, 0);
        host.set(chest, Blocks.CHEST);
        host.hold(stick(null, 0));
        host.aim(chest, Direction.UP);
        // A click on a chest sets the home; a click on any other block then sets the start
        // position and leaves the home as it was.
        host.rightClick();
        assertEquals(chest, squad().getHomePos());
        assertEquals("§a✔ Coffre mis à jour", lastMessage());

        BlockPos start = new BlockPos(1, 63, 1);
        host.aim(start, Direction.UP);
        host.rightClick();
        assertEquals(start, squad().getStartPos());
        assertEquals(chest, squad().getHomePos());
        assertEquals("§a✔ Position de départ définie", lastMessage());
    }

    @Test
    void job9_taskPacketSetsTheTaskOnTheServer() {
        // A stale index of 7 checks that a new task resets it to 0.
        squad().setTaskIndex(7);
        BlockPos start = new BlockPos(1, 64, 1);
        // The end is the start plus width on x, minus height on y and plus length on z: (1+3,
        // 64-2, 1+4) = (4, 62, 5).
        sendTask(TaskType.CUBOID, start, 3, 2, 4);
        ISquadCapability cap = squad();
        assertEquals(start, cap.getStartPos());
        assertEquals(List.of(3, 2, 4), List.of(cap.getCurrentWidth(), cap.getCurrentHeight(), cap.getCurrentLength()));
        assertEquals(TaskType.CUBOID, cap.getTaskType());
        assertEquals(new BlockPos(4, 62, 5), cap.getEndPos());
        assertEquals(0, cap.getTaskIndex());
        assertEquals("§a✔ Tâche lancée: CUBOID", lastMessage());
        // A start at x 500 is refused, so the CUBOID task and its start stay.
        sendTask(TaskType.MINESHAFT, new BlockPos(500, 64, 1), 3, 2, 4);
        assertEquals(List.of(TaskType.CUBOID, start), List.of(squad().getTaskType(), squad().getStartPos()), "a start out of reach");
    }

    @Test
    void job10_dismissAllDropsInventoriesAndEmptiesTheSquad() {
        MinionEntity first = summon(stick(null, 0));
        MinionEntity second = summon(stick(null, 0));
        first.getInventory().m_6836_(0, new ItemStack(Items.f_42415_, 3));
        // Standing up and aiming at nothing makes the click open the command screen, where Dismiss
        // All is pressed.
        host.crouch(false);
        host.aim(null, null);
        host.rightClick();
        host.press("Dismiss All");
        // One tick later both minions are gone, the 3 items from the first minion's slot 0 lie in
        // the world as one entity, the squad is empty and the screen is closed.
        host.tick(1);
        assertFalse(host.level.entities.contains(first) || host.level.entities.contains(second));
        assertTrue(host.level.entities.stream().anyMatch(e -> e instanceof ItemEntity item
                && item.m_32055_().m_41720_() == Items.f_42415_ && item.m_32055_().m_41613_() == 3));
        assertTrue(squad().getMinions().isEmpty());
        assertEquals("§c✔ Tous les Minions ont été renvoyés!", lastMessage());
        assertNull(net.minecraft.client.Minecraft.m_91087_().screen);

        MinionEntity unloaded = summon(stick(null, 0));
        // Removing the minion from the level's entity list leaves it unloaded; the delete packet
        // then keeps its UUID in the squad.
        host.level.entities.remove(unloaded);
        PacketHandler.INSTANCE.send(PacketDistributor.SERVER.noArg(), new DeleteMinionsPacket());
        assertEquals(List.of(unloaded.m_20148_()), squad().getMinions(), "a minion not loaded stays in the squad");
    }

    @Test
    void job21_squadComesBackAfterSaveAndReload() {
        MinionEntity minion = summon(stick(null, 0));
        ISquadCapability cap = squad();
        cap.setTaskType(TaskType.MINESHAFT);
        cap.setStartPos(new BlockPos(1, 2, 3));
        cap.setEndPos(new BlockPos(4, 5, 6));
        cap.setHomePos(new BlockPos(7, 8, 9));
        cap.setTaskIndex(11);
        // Each field gets a distinct value, including a negative height, so a swapped or lost
        // field shows up after the reload.
        cap.setTaskDimensions(5, -40, 6);
        // Reloading the player must rebuild the capability as a new object with the same minion
        // list and task fields.
        host.reload(host.player);
        ISquadCapability loaded = squad();
        assertNotSame(cap, loaded);
        assertEquals(List.of(minion.m_20148_()), loaded.getMinions());
        assertEquals(TaskType.MINESHAFT, loaded.getTaskType());
        assertEquals(List.of(new BlockPos(1, 2, 3), new BlockPos(4, 5, 6), new BlockPos(7, 8, 9)),
                List.of(loaded.getStartPos(), loaded.getEndPos(), loaded.getHomePos()));
        assertEquals(List.of(11, 5, -40, 6), List.of(loaded.getTaskIndex(), loaded.getCurrentWidth(),
                loaded.getCurrentHeight(), loaded.getCurrentLength()));
    }
}
