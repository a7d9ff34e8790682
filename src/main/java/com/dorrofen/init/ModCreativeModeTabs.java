/*
 * Declares one creative tab under the dorrofen namespace through a DeferredRegister, and register
 * attaches that register to an event bus. The tab builder is given an ItemStack supplier, a
 * translatable Component and a lambda that puts the command stick into the tab's output.
 */
package com.dorrofen.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeModeTabs {
    
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(
            Registries.f_279569_, "dorrofen");
    
    public static final RegistryObject<CreativeModeTab> MINION_TAB = CREATIVE_MODE_TABS.register("minion_tab",
            () -> CreativeModeTab.builder()
                    .m_257737_(() -> new ItemStack(Items.f_42415_))
                    .m_257941_(Component.m_237115_("creativetab.dorrofen_tab"))
                    .m_257501_((pParameters, pOutput) -> {
                        // COMMAND_STICK.get() runs only when this lambda runs, not while the tab
                        // itself is being built.
                        pOutput.m_246326_(ModRegistry.COMMAND_STICK.get());
                    })
                    .m_257652_());
    
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
