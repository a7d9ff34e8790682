/*
 * Shared helpers for the job tests. Each test gets a new Host world. The helpers hold, aim and
 * click items through it, read the player's squad capability, and send task packets to the server
 * side. They also read back chat messages, screen fields and container counts.
 */
package com.dorrofen;

import com.dorrofen.capability.ISquadCapability;
import com.dorrofen.capability.SquadCapabilityProvider;
import com.dorrofen.capability.TaskType;
import com.dorrofen.entity.MinionEntity;
import com.dorrofen.init.ModRegistry;
import com.dorrofen.network.PacketHandler;
import com.dorrofen.network.TaskPacket;

import java.util.List;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.network.PacketDistributor;
import org.junit.jupiter.api.BeforeEach;
import standin.Host;

/** Each test starts in a new world of the stand-in host, with the mod loaded. */
abstract class HostTest {
    static final BlockPos FLOOR = new BlockPos(0, Host.FLOOR_Y, 0);
    Host host;

    @BeforeEach
    void newWorld() throws Exception {
        host = new Host();
    }

    ISquadCapability squad() {
        // The capability is copied out of ifPresent through a one-element array, so the result is
        // null if the player has none.
        ISquadCapability[] found = new ISquadCapability[1];
        host.player.getCapability(SquadCapabilityProvider.SQUAD_CAPABILITY).ifPresent(cap -> found[0] = cap);
        return found[0];
    }

    static ItemStack stick(Enchantment enchantment, int level) {
        ItemStack stick = new ItemStack(ModRegistry.COMMAND_STICK.get());
        if (enchantment != null) stick.m_41663_(enchantment, level);
        return stick;
    }

    /** Crouches and right-clicks the floor with the stick; answers the newest squad minion. */
    MinionEntity summon(ItemStack stick) {
        host.hold(stick);
        host.crouch(true);
        host.aim(FLOOR, Direction.UP);
        host.rightClick();
        host.crouch(false);
        // The newest minion is taken as the last UUID in the squad list. If the summon is refused,
        // this returns the previous last minion, and on an empty squad get(-1) throws.
        List<java.util.UUID> minions = squad().getMinions();
        return (MinionEntity) host.level.m_8791_(minions.get(minions.size() - 1));
    }

    MinionEntity spawnEgg(BlockPos on) {
        host.hold(new ItemStack(ModRegistry.MINION_SPAWN_EGG.get()));
        host.aim(on, Direction.UP);
        host.rightClick();
        // The egg's minion is taken to be the last entity in the level list.
        return (MinionEntity) host.level.entities.get(host.level.entities.size() - 1);
    }

    void sendTask(TaskType type, BlockPos start, int width, int height, int length) {
        // Sent through the server distributor, so the task reaches the server handler just like
        // one sent from the client screen.
        PacketHandler.INSTANCE.send(PacketDistributor.SERVER.noArg(), new TaskPacket(type, start, width, height, length));
    }

    List<String> messages() {
        return host.player.messages.stream().map(Component::getString).toList();
    }

    String lastMessage() {
        List<String> messages = messages();
        return messages.get(messages.size() - 1);
    }

    EditBox field(String label) {
        return (EditBox) host.widget(label);
    }

    static int count(net.minecraft.world.Container container, net.minecraft.world.item.Item item) {
        int total = 0;
        // Adds the counts of every slot holding the item, so split stacks sum up; two stacks of 64
        // give 128.
        for (int i = 0; i < container.m_6643_(); i++) {
            if (container.m_8020_(i).m_41720_() == item) total += container.m_8020_(i).m_41613_();
        }
        return total;
    }
}
