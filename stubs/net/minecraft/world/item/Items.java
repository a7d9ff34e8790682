// Stand-in for Minecraft's Items (stubs/, not the game): the items that the code and a player need.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_42415_ = item("diamond", new Item(new Item.Properties())); // DIAMOND
    public static final Item f_42612_ = item("experience_bottle", new Item(new Item.Properties())); // EXPERIENCE_BOTTLE
    /**
     * Only a stack size of one is set, with no durability, unlike Minecraft's pickaxe.
     */
    public static final Item f_42390_ = item("diamond_pickaxe", new Item(new Item.Properties().m_41487_(1))); // a pickaxe
    public static final Item BREAD = item("bread", new Item(new Item.Properties().food()));
    public static final Item STONE = block("stone", Blocks.STONE);
    public static final Item COBBLESTONE = block("cobblestone", Blocks.f_50652_);
    public static final Item DIRT = block("dirt", Blocks.DIRT);
    public static final Item CHEST = block("chest", Blocks.CHEST);
    public static final Item COBBLESTONE_STAIRS = block("cobblestone_stairs", Blocks.f_50157_);

    private static Item block(String name, Block block) {
        return item(name, new BlockItem(block, new Item.Properties()));
    }

    private static Item item(String name, Item item) {
        ForgeRegistries.ITEMS.entries.put(new ResourceLocation("minecraft", name), item);
        return item;
    }
}
