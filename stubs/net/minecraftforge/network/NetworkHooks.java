// Stand-in for Forge's NetworkHooks (stubs/, not Forge): the server player holds the menu; the
// client's menu is made from the extra data by the type's factory and its screen is shown.
package net.minecraftforge.network;

import java.util.function.Consumer;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraData) {
        AbstractContainerMenu menu = provider.createMenu(player.nextContainerId(), player.getInventory(), player);
        player.containerMenu = menu;
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        extraData.accept(buf);
        Minecraft mc = Minecraft.m_91087_();
        AbstractContainerMenu clientMenu = menu.menuType.factory.create(menu.containerId, mc.f_91074_.getInventory(), buf);
        mc.m_91152_(MenuScreens.create(clientMenu, mc.f_91074_.getInventory(), provider.getDisplayName()));
    }
}
