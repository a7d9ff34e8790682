// Stand-in for Minecraft's Container (stubs/, not the game).
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface Container {
    int m_6643_(); // getContainerSize

    ItemStack m_8020_(int slot); // getItem

    void m_6836_(int slot, ItemStack stack); // setItem

    default void m_5856_(Player player) {} // startOpen

    default void m_5785_(Player player) {} // stopOpen

    default boolean m_6542_(Player player) { return true; } // stillValid
}
