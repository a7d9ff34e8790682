// Stand-in for Minecraft's Player (stubs/, not the game): inventory, abilities, crouching, the
// messages shown to it, the open menu.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public static final EntityType<Player> TYPE = EntityType.Builder.<Player>m_20704_((t, l) -> new Player(l), MobCategory.MISC)
            .m_20699_(0.6f, 1.8f).m_20712_("player");
    static {
        // Only max health is set; the game's player also has attack damage, movement speed and
        // more.
        TYPE.attributes = new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20).m_22265_();
    }
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    public final List<Component> messages = new ArrayList<>();
    public boolean crouching;
    public AbstractContainerMenu containerMenu;
    private int containerCounter;

    public Player(Level level) {
        super(TYPE, level);
    }

    public Inventory getInventory() { return inventory; }

    public Abilities m_150110_() { return abilities; } // getAbilities

    @Override
    public boolean m_6047_() { return crouching; } // isCrouching

    @Override
    public ItemStack m_21120_(InteractionHand hand) { // getItemInHand
        return hand == InteractionHand.MAIN_HAND ? inventory.m_8020_(inventory.selected) : super.m_21120_(hand);
    }

    /**
     * The actionBar flag is ignored; both kinds of message go to one list.
     */
    public void m_5661_(Component message, boolean actionBar) { messages.add(message); } // displayClientMessage

    @Override
    public void m_213846_(Component message) { messages.add(message); } // sendSystemMessage

    public int nextContainerId() {
        // Counts up without limit here; the game's server player wraps its id within 1 to 100.
        return ++containerCounter;
    }

    /** The entity's own interaction first, then the held item's when the entity passed. */
    public InteractionResult interactOn(Entity entity, InteractionHand hand) {
        InteractionResult result = entity.interact(this, hand);
        if (!result.consumesAction() && entity instanceof LivingEntity living) {
            ItemStack held = m_21120_(hand);
            return held.m_41619_() ? result : held.m_41720_().m_6880_(held, this, living, hand);
        }
        return result;
    }
}
