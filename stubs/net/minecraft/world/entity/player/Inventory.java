// Stand-in for Minecraft's Inventory (stubs/, not the game): 36 slots; the selected hotbar slot is
// the main hand.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;

public class Inventory extends SimpleContainer {
    public final Player f_35978_; // player
    public int selected;

    public Inventory(Player player) {
        super(36);
        f_35978_ = player;
    }
}
