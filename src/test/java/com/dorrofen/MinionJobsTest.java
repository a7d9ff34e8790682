/*
 * Runs minion behaviour end to end in the host world. It covers summoning and claiming with the
 * command stick or spawn egg, cuboid and mineshaft mining tick by tick, item pickup, depositing
 * into the home chest, and hunger. It also covers experience, death, save and reload, stick
 * enchantments, the item handler, and the pathfinder's walk, break and place steps. Most tests
 * summon a minion, set blocks, send a task packet, tick the host a fixed number of times, then
 * assert on blocks, inventory counts and chat messages.
 */
package com.dorrofen;

import static org.junit.jupiter.api.Assertions.*;

import com.dorrofen.capability.TaskType;
import com.dorrofen.entity.MinionEntity;
import com.dorrofen.entity.ai.MinionPath;
import com.dorrofen.entity.ai.MinionPathfinder;
import com.dorrofen.init.ModRegistry;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import org.junit.jupiter.api.Test;

class MinionJobsTest extends HostTest {
    @Test
    void job4_summonOwnedNamedEnchantedMinionsUpToFour() {
        MinionEntity minion = summon(stick(ModRegistry.MINION_SPEED.get(), 2));
        // The minion's m_20186_ is the player's plus one, it is owned by the player, and its name
        // ends in _bot.
        assertEquals(host.player.m_20186_() + 1, minion.m_20186_());
        assertEquals(host.player.m_20148_(), minion.getOwnerUUID());
        assertTrue(minion.getMinionName().matches("\\w+_bot"), minion.getMinionName());
        // Speed level 2 turns the base value 0.25 into 0.25 * 1.30 = 0.325.
        assertEquals(0.25 * 1.30, minion.m_21051_(Attributes.f_22279_).getValue(), 1e-9);
        assertEquals("§a✔ Minion invoqué!", lastMessage());
        // Four more summons make five attempts in all; only four minions exist, and the refused
        // one leaves the limit message.
        for (int i = 0; i < 4; i++) summon(stick(null, 0));
        assertEquals(4, squad().getMinionCount());
        assertEquals(4, host.level.m_45976_(MinionEntity.class, host.player.m_20191_().m_82400_(5)).size());
        assertEquals("§c✘ Maximum de minions atteint (4)", lastMessage());
    }

    @Test
    void job5_and_6_spawnEggMakesAnUnownedMinionThatTheStickClaims() {
        // Using the egg on (0,63,2) puts an unowned minion on top at (0,64,2); a plain stick click
        // then claims it into the squad.
        MinionEntity minion = spawnEgg(new BlockPos(0, 63, 2));
        assertEquals(new BlockPos(0, 64, 2), minion.m_20183_());
        assertNull(minion.getOwnerUUID());
        host.hold(stick(null, 0));
        host.rightClick(minion);
        assertEquals(host.player.m_20148_(), minion.getOwnerUUID());
        assertEquals(List.of(minion.m_20148_()), squad().getMinions());
        assertEquals("§a✔ Minion réclamé!", lastMessage());
    }

    @Test
    void job11_cuboidMiningKeepsDropsAndPlugsWater() {
        MinionEntity minion = summon(stick(null, 0));
        host.set(new BlockPos(0, 63, 0), Blocks.WATER);
        host.set(new BlockPos(2, 63, 0), Blocks.WATER);
        // A 2 x 1 x 2 cuboid from (0,63,0) covers x 0..1 and z 0..1 at y 63. The water at a target
        // and the water beside the mined (1,63,0) both become Blocks.f_50652_. The three other
        // targets are mined, and their three drops stay in the inventory.
        sendTask(TaskType.CUBOID, new BlockPos(0, 63, 0), 2, 1, 2);
        host.tick(30);
        assertSame(Blocks.f_50652_, host.block(new BlockPos(0, 63, 0)), "water at a target");
        assertSame(Blocks.f_50652_, host.block(new BlockPos(2, 63, 0)), "water beside a mined block");
        for (BlockPos pos : List.of(new BlockPos(1, 63, 0), new BlockPos(0, 63, 1), new BlockPos(1, 63, 1))) {
            assertSame(Blocks.AIR, host.block(pos), pos.m_123344_());
        }
        assertEquals(3, count(minion.getInventory(), Items.COBBLESTONE));
        // A finished task has no next position.
        assertNull(squad().getNextMiningPos());
    }

    @Test
    void job12_mineshaftDigsDownAndPlacesStairsAlongTheRing() {
        summon(stick(null, 0));
        for (int x = 0; x < 3; x++) for (int z = 0; z < 3; z++) for (int y = 61; y < 63; y++) host.set(new BlockPos(x, y, z), Blocks.STONE);
        host.set(new BlockPos(2, 61, 2), Blocks.f_50752_);
        // A 3 x 3 mineshaft from start (0,64,0) to target Y 61 digs layers 63, 62 and 61 under the
        // start.
        sendTask(TaskType.MINESHAFT, new BlockPos(0, 64, 0), 3, 61, 3);
        host.tick(300);
        assertNull(squad().getNextMiningPos());
        assertSame(Blocks.f_50752_, host.block(new BlockPos(2, 61, 2)), "bedrock is not mined");
        for (int y = 61; y <= 63; y++) {
            // The stairs move one block along x per layer down the z = 0 edge, at (0,63,0),
            // (1,62,0) and (2,61,0), each facing WEST, while the centre column is cleared.
            BlockPos stair = new BlockPos(63 - y, y, 0);
            assertSame(Blocks.f_50157_, host.block(stair), stair.m_123344_());
            assertEquals(Direction.WEST, host.level.m_8055_(stair).getValue(StairBlock.f_56841_));
            assertSame(Blocks.AIR, host.block(new BlockPos(1, y, 1)));
        }
    }

    @Test
    void job13_silkTouchKeepsTheMinedBlock() {
        MinionEntity minion = summon(stick(ModRegistry.MINION_SILK_TOUCH.get(), 1));
        // A silk-touch minion mining one stone block keeps Items.STONE and gets no cobblestone.
        sendTask(TaskType.CUBOID, new BlockPos(1, 63, 1), 1, 1, 1);
        host.tick(5);
        assertEquals(1, count(minion.getInventory(), Items.STONE));
        assertEquals(0, count(minion.getInventory(), Items.COBBLESTONE));
    }

    @Test
    void job14_minionPicksUpItemsThatNoOtherMinionClaims() {
        MinionEntity first = spawnEgg(new BlockPos(0, 63, 0));
        MinionEntity second = spawnEgg(new BlockPos(6, 63, 0));
        // The item at x 4.5 is nearer the second minion, spawned at x 6, than the first, spawned
        // at x 0. The first still claims it and picks it up after 20 ticks in all, and the second
        // leaves it alone.
        ItemEntity item = host.drop(new ItemStack(Items.f_42415_, 2), 4.5, 64, 0.5);
        host.tick(11);
        assertSame(item, first.getTargetedItem(), "the claim holds while the minion walks");
        host.tick(9);
        assertTrue(item.isRemoved());
        assertEquals(2, count(first.getInventory(), Items.f_42415_), "the first to claim it picks it up");
        assertFalse(second.hasAnyItems(), "the nearer minion leaves it to the claimer");
    }

    @Test
    void job15_depositMovesItemsHomeAndKeepsWhatDoesNotFit() {
        MinionEntity minion = summon(stick(null, 0));
        BlockPos home = new BlockPos(3, 64, 0);
        host.set(home, Blocks.CHEST);
        host.aim(home, Direction.UP);
        // Right-clicking the chest makes it the squad's home.
        host.rightClick();
        SimpleContainer chest = ((ChestBlockEntity) host.level.m_7702_(home)).items;
        // 26 full dirt stacks leave one free slot of the chest's 27. Of the 7 stone stacks only
        // one moves, and 6 * 64 = 384 stay with the minion.
        for (int i = 0; i < 26; i++) chest.m_6836_(i, new ItemStack(Items.DIRT, 64));
        for (int i = 0; i < 7; i++) minion.getInventory().m_6836_(i, new ItemStack(Items.STONE, 64));
        host.tick(10);
        assertEquals(64, count(chest, Items.STONE));
        assertEquals(6 * 64, count(minion.getInventory(), Items.STONE));

        minion.getInventory().m_6836_(6, new ItemStack(Items.STONE, 64));
        // Filling slot 6 again brings back seven stacks while the home is still full; the minion
        // still mines the target within 10 ticks.
        sendTask(TaskType.CUBOID, new BlockPos(1, 63, 1), 1, 1, 1);
        host.tick(10);
        assertSame(Blocks.AIR, host.block(new BlockPos(1, 63, 1)), "a full home sends the minion back to work");
    }

    @Test
    void job16_hungerStarvationAndFeeding() {
        MinionEntity minion = summon(stick(null, 0));
        minion.setHunger(0);
        sendTask(TaskType.CUBOID, new BlockPos(1, 63, 1), 1, 1, 1);
        ItemEntity item = host.drop(new ItemStack(Items.DIRT), 3.5, 65, 0.5);
        // home() gives the minion a home chest and seven filled slots, so only starving keeps it
        // from depositing.
        home(minion);
        host.tick(30);
        assertSame(Blocks.STONE, host.block(new BlockPos(1, 63, 1)), "a starving minion does not mine");
        assertFalse(item.isRemoved(), "nor pick up");
        assertEquals(1, count(minion.getInventory(), Items.STONE), "nor deposit");

        // Feeding bread raises hunger to 100 and takes one of the two loaves. With the f_35937_
        // flag set on the player's abilities, feeding again leaves the stack at 1.
        host.hold(new ItemStack(Items.BREAD, 2));
        host.rightClick(minion);
        assertEquals(100, minion.getHunger());
        assertEquals(1, host.player.m_21205_().m_41613_());
        minion.setHunger(50);
        host.player.m_150110_().f_35937_ = true;
        host.rightClick(minion);
        assertEquals(100, minion.getHunger());
        assertEquals(1, host.player.m_21205_().m_41613_(), "creative keeps the food");
        // The earlier ticks total 30, so 170 more reach tick 200, where hunger drops one step from
        // 100 to 99.
        host.tick(170);
        assertEquals(99, minion.getHunger(), "one step at tick 200");
    }

    private void home(MinionEntity minion) {
        BlockPos home = new BlockPos(-3, 64, 0);
        host.set(home, Blocks.CHEST);
        squad().setHomePos(home);
        // Slot 0 holds one stone, and slots 1 to 6 hold one Items.f_42390_ each.
        for (int i = 0; i < 7; i++) minion.getInventory().m_6836_(i, new ItemStack(i == 0 ? Items.STONE : Items.f_42390_));
    }

    @Test
    void job17_experienceBecomesBottles() {
        MinionEntity minion = summon(stick(null, 0));
        // Drops of 5 and 9 experience beside the minion become 2 of Items.f_42612_ after a single
        // tick.
        host.dropExperience(5, minion.m_20185_(), minion.m_20186_(), minion.m_20189_());
        host.dropExperience(9, minion.m_20185_() + 0.5, minion.m_20186_(), minion.m_20189_());
        host.tick(1);
        assertEquals(2, count(minion.getInventory(), Items.f_42612_));
    }

    @Test
    void job19_deathDropsItemsLeavesTheSquadAndTellsTheOwner() {
        MinionEntity minion = summon(stick(null, 0));
        minion.getInventory().m_6836_(4, new ItemStack(Items.DIRT, 5));
        // Killing the minion drops the stack of 5 as an item entity, takes its UUID out of the
        // squad and sends the death message with its name.
        host.kill(minion);
        assertTrue(host.level.entities.stream().anyMatch(e -> e instanceof ItemEntity i && i.m_32055_().m_41613_() == 5));
        assertTrue(squad().getMinions().isEmpty());
        assertEquals("§c☠ " + minion.getMinionName() + " est mort!", lastMessage());
    }

    @Test
    void job20_minionComesBackAfterSaveAndReload() {
        // Capacity 3, speed 1 and silk touch sit on one stick; capacity 3 gives 36 slots, all
        // filled so each one is checked after the reload.
        ItemStack stick = stick(ModRegistry.MINION_CAPACITY.get(), 3);
        stick.m_41663_(ModRegistry.MINION_SPEED.get(), 1);
        stick.m_41663_(ModRegistry.MINION_SILK_TOUCH.get(), 1);
        MinionEntity minion = summon(stick);
        for (int i = 0; i < 36; i++) minion.getInventory().m_6836_(i, new ItemStack(Items.DIRT, 64));
        minion.setHunger(42);
        MinionEntity loaded = host.reload(minion);
        assertNotSame(minion, loaded);
        // reload returns a new entity. Hunger, name, enchantment levels, owner and all 36 * 64 =
        // 2304 dirt must carry over.
        assertEquals(List.of(42, minion.getMinionName(), 1, 3, true), List.of(loaded.getHunger(), loaded.getMinionName(),
                loaded.getSpeedLevel(), loaded.getCapacityLevel(), loaded.hasSilkTouch()));
        assertEquals(host.player.m_20148_(), loaded.getOwnerUUID());
        assertEquals(36, loaded.getInventory().m_6643_());
        assertEquals(36 * 64, count(loaded.getInventory(), Items.DIRT));
    }

    @Test
    void job22_minionEnchantmentsGoOnlyOnTheCommandStick() {
        ItemStack stick = stick(null, 0);
        // The stick passes the item check with true and 15. The three enchantments report 3, 3 and
        // 1 and accept the stick through both checks, but they accept Items.f_42390_ through
        // neither.
        assertTrue(stick.m_41720_().m_8120_(stick));
        assertEquals(15, stick.m_41720_().m_6473_());
        List<Enchantment> enchantments = List.of(ModRegistry.MINION_SPEED.get(), ModRegistry.MINION_CAPACITY.get(),
                ModRegistry.MINION_SILK_TOUCH.get());
        assertEquals(List.of(3, 3, 1), enchantments.stream().map(Enchantment::m_6586_).toList());
        for (Enchantment enchantment : enchantments) {
            assertTrue(enchantment.m_6081_(stick) && enchantment.canApplyAtEnchantingTable(stick));
            ItemStack pickaxe = new ItemStack(Items.f_42390_);
            assertFalse(enchantment.m_6081_(pickaxe) || enchantment.canApplyAtEnchantingTable(pickaxe));
        }
    }

    @Test
    void job23_itemHandlerReachesTheCurrentInventory() {
        MinionEntity minion = summon(stick(null, 0));
        // The handler is taken after capacity 1 has grown the inventory to 18 slots. Inserting 5
        // into slot 17 returns an empty remainder and lands in the minion's own inventory.
        minion.applyEnchantments(stick(ModRegistry.MINION_CAPACITY.get(), 1));
        IItemHandler[] handler = new IItemHandler[1];
        minion.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(h -> handler[0] = h);
        assertEquals(18, handler[0].getSlots());
        assertTrue(handler[0].insertItem(17, new ItemStack(Items.DIRT, 5), false).m_41619_());
        assertEquals(5, minion.getInventory().m_8020_(17).m_41613_());
        // Applying a stick with no capacity does not shrink the inventory, so the reloaded minion
        // still has 18 slots.
        minion.applyEnchantments(stick(null, 0));
        assertEquals(18, host.reload(minion).getInventory().m_6643_(), "a stick without capacity keeps the rows");
    }

    @Test
    void job25_pathfinderWalksBreaksAndBridgesOnlyWithBlocks() {
        MinionEntity minion = spawnEgg(FLOOR);
        MinionPathfinder pathfinder = new MinionPathfinder(minion);
        BlockPos start = new BlockPos(0, 64, 0), goal = new BlockPos(6, 64, 0);
        // On open flat ground the path is all WALK steps, and its last target is within 2 of the
        // goal by m_123333_.
        MinionPath walk = pathfinder.findPath(start, goal);
        assertTrue(walk.getSteps().stream().allMatch(s -> s.type() == MinionPath.StepType.WALK));
        assertTrue(walk.getSteps().get(walk.getSteps().size() - 1).target().m_123333_(goal) <= 2);
        // A goal 301 blocks away gets no path.
        assertNull(pathfinder.findPath(start, new BlockPos(301, 64, 0)));
        for (int y = 64; y < 67; y++) host.set(new BlockPos(0, y, 10), Blocks.STONE);
        // The stone column at y 64..66, x 0, z 10 forms a ledge; getting from its top at y 67 down
        // to y 64 is a drop of three that must be allowed.
        assertNotNull(pathfinder.findPath(new BlockPos(0, 67, 10), new BlockPos(6, 64, 10)), "a drop of three off a ledge");

        // A wall two high at x 2 across z -16..16 forces a BREAK_BLOCK step into the path.
        for (int z = -16; z <= 16; z++) for (int y = 64; y < 66; y++) host.set(new BlockPos(2, y, z), Blocks.STONE);
        assertTrue(types(pathfinder.findPath(start, goal)).contains(MinionPath.StepType.BREAK_BLOCK));

        // Clearing x 2..3 from y 63 to 65 cuts a gap with no floor. With an empty inventory there
        // is no path, and 8 dirt lets the path bridge it with PLACE_BLOCK.
        for (int z = -16; z <= 16; z++) for (int x = 2; x <= 3; x++) {
            host.set(new BlockPos(x, 64, z), Blocks.AIR);
            host.set(new BlockPos(x, 65, z), Blocks.AIR);
            host.set(new BlockPos(x, 63, z), Blocks.AIR);
        }
        assertNull(pathfinder.findPath(start, goal), "no blocks to place");
        minion.getInventory().m_6836_(0, new ItemStack(Items.DIRT, 8));
        assertTrue(types(pathfinder.findPath(start, goal)).contains(MinionPath.StepType.PLACE_BLOCK));
    }

    private static List<MinionPath.StepType> types(MinionPath path) {
        return path.getSteps().stream().map(MinionPath.PathStep::type).toList();
    }
}
