// Stand-in for Minecraft's MenuType (stubs/, not the game): a type built from a factory that reads
// the extra data the server wrote.
package net.minecraft.world.inventory;

import net.minecraftforge.network.IContainerFactory;

public class MenuType<T extends AbstractContainerMenu> {
    public final IContainerFactory<T> factory;

    public MenuType(IContainerFactory<T> factory) {
        this.factory = factory;
    }
}
