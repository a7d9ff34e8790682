// Stand-in for Forge's ForgeRegistries (stubs/, not Forge).
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;

/**
 * Plain keys here; Forge's fields are registries, with keys under ForgeRegistries.Keys.
 */
public class ForgeRegistries {
    public static final ResourceKey<Block> BLOCKS = new ResourceKey<>("block");
    public static final ResourceKey<Item> ITEMS = new ResourceKey<>("item");
    public static final ResourceKey<EntityType<?>> ENTITY_TYPES = new ResourceKey<>("entity_type");
    public static final ResourceKey<Enchantment> ENCHANTMENTS = new ResourceKey<>("enchantment");
    public static final ResourceKey<MenuType<?>> MENU_TYPES = new ResourceKey<>("menu");
}
