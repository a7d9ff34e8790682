/*
 * Holds the mod's deferred registers for items, blocks, entity types, enchantments and menus, and
 * declares each entry as a RegistryObject whose supplier runs once its register is attached.
 * register must be called with the mod event bus before .get() on these entries returns a value.
 * As a MOD-bus subscriber, the class also receives EntityAttributeCreationEvent and links the
 * minion entity type to its attribute set.
 */
package com.dorrofen.init;

import com.dorrofen.enchantment.MinionCapacityEnchantment;
import com.dorrofen.enchantment.MinionSilkTouchEnchantment;
import com.dorrofen.enchantment.MinionSpeedEnchantment;
import com.dorrofen.entity.MinionEntity;
import com.dorrofen.inventory.MinionMenu;
import com.dorrofen.item.CommandStickItem;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = "dorrofen", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModRegistry {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "dorrofen");
    /**
     * No block is declared here, yet BLOCKS is still attached in register.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "dorrofen");
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "dorrofen");
    public static final DeferredRegister<Enchantment> ENCHANTMENTS =
            DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "dorrofen");
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "dorrofen");

    public static final RegistryObject<EntityType<MinionEntity>> MINION =
            ENTITIES.register("minion", () -> EntityType.Builder.m_20704_(MinionEntity::new, MobCategory.CREATURE)
                            .m_20699_(0.6f, 1.95f)
                            .m_20712_("minion"));

    /**
     * The egg takes the MINION RegistryObject itself rather than its value, so the entity type
     * need not exist when the item is built; 0x1F1F1F and 0x0D0D0D are the egg's two colours.
     */
    public static final RegistryObject<Item> MINION_SPAWN_EGG =
            ITEMS.register("minion_spawn_egg", () -> new ForgeSpawnEggItem(MINION, 0x1F1F1F, 0x0D0D0D, new Item.Properties()));
    /**
     * ModCreativeModeTabs reads this entry when it fills its tab.
     */
    public static final RegistryObject<Item> COMMAND_STICK =
            ITEMS.register("command_stick", () -> new CommandStickItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC)));

    public static final RegistryObject<Enchantment> MINION_SPEED =
            ENCHANTMENTS.register("minion_speed", MinionSpeedEnchantment::new);
    public static final RegistryObject<Enchantment> MINION_CAPACITY =
            ENCHANTMENTS.register("minion_capacity", MinionCapacityEnchantment::new);
    public static final RegistryObject<Enchantment> MINION_SILK_TOUCH =
            ENCHANTMENTS.register("minion_silk_touch", MinionSilkTouchEnchantment::new);

    /**
     * IForgeMenuType.create passes the extra buffer sent on opening to MinionMenu::new, so that
     * constructor takes the buffer as well.
     */
    public static final RegistryObject<MenuType<MinionMenu>> MINION_MENU =
            MENUS.register("minion_menu", () -> IForgeMenuType.create(MinionMenu::new));

    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
        BLOCKS.register(eventBus);
        ENTITIES.register(eventBus);
        ENCHANTMENTS.register(eventBus);
        MENUS.register(eventBus);
    }

    @SubscribeEvent
    public static void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
        // MINION.get() only resolves after ENTITIES has been registered; this event is where the
        // minion type gets the attributes built by MinionEntity.createAttributes.
        event.put(MINION.get(), MinionEntity.createAttributes().m_22265_());
    }
}
