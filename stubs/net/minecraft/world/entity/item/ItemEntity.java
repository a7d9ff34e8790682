// Stand-in for Minecraft's ItemEntity (stubs/, not the game): a stack and a pickup delay.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private static final EntityType<ItemEntity> TYPE = EntityType.Builder
            .<ItemEntity>m_20704_((t, l) -> new ItemEntity(l, 0, 0, 0, ItemStack.f_41583_), MobCategory.MISC)
            .m_20699_(0.25f, 0.25f).m_20712_("item");
    private ItemStack stack;
    public int pickupDelay;

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        super(TYPE, level);
        setPos(x, y, z);
        this.stack = stack;
    }

    @Override
    public void tick() {
        // Only the delay counts down; the game also moves, merges and ages items and never counts
        // down a delay of 32767.
        if (pickupDelay > 0) pickupDelay--;
    }

    public ItemStack m_32055_() { return stack; } // getItem

    public void m_32045_(ItemStack stack) { this.stack = stack; } // setItem

    public boolean m_32063_() { return pickupDelay > 0; } // hasPickUpDelay
}
