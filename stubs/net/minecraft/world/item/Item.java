// Stand-in for Minecraft's Item (stubs/, not the game).
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class Item {
    public final int maxStackSize;
    public final boolean edible;

    public Item(Properties properties) {
        maxStackSize = properties.maxStackSize;
        edible = properties.edible;
    }

    /**
     * Always false in this stub; in Minecraft a single-stack item with durability is enchantable.
     */
    public boolean m_8120_(ItemStack stack) { return false; } // isEnchantable

    public int m_6473_() { return 0; } // getEnchantmentValue

    public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; } // useOn

    /**
     * Edible items are not eaten here; Minecraft starts eating them instead of passing.
     */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { // use
        return new InteractionResultHolder<>(InteractionResult.PASS, player.m_21120_(hand));
    }

    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) { // interactLivingEntity
        return InteractionResult.PASS;
    }

    public static class Properties {
        int maxStackSize = 64;
        boolean edible;

        public Properties m_41487_(int size) { // stacksTo
            maxStackSize = size;
            return this;
        }

        public Properties m_41497_(Rarity rarity) { // rarity
            return this;
        }

        public Properties food() {
            edible = true;
            return this;
        }
    }
}
