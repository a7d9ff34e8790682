// Stand-in for Minecraft's Mob (stubs/, not the game): goals, navigation and look control.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.BlockPathTypes;

public class Mob extends LivingEntity {
    protected final GoalSelector f_21345_ = new GoalSelector(); // goalSelector
    private final PathNavigation navigation = new PathNavigation(this);
    private final LookControl lookControl = new LookControl();

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        m_8099_();
    }

    public static AttributeSupplier.Builder m_21552_() { // createMobAttributes
        // Only two attributes here; the game's builder also carries the living defaults such as
        // movement speed.
        return new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20).m_22268_(Attributes.f_22277_, 16);
    }

    protected void m_8099_() {} // registerGoals

    @Override
    public void m_8107_() { // aiStep: the goals, then the navigation
        f_21345_.tick();
        navigation.tick();
    }

    /**
     * The flag is dropped here, so pickup never depends on it; the game stores it.
     */
    public void m_21553_(boolean canPickUpLoot) {} // setCanPickUpLoot

    public void m_21441_(BlockPathTypes type, float malus) {} // setPathfindingMalus

    public LookControl m_21563_() { return lookControl; } // getLookControl

    public PathNavigation m_21573_() { return navigation; } // getNavigation

    public boolean m_7243_(ItemStack stack) { return m_21205_().m_41619_(); } // wantsToPickUp

    /** pickUpItem: a plain mob takes the item into its main hand when that hand is empty. */
    protected void m_7581_(ItemEntity item) {
        if (m_21205_().m_41619_()) {
            setItemInHand(InteractionHand.MAIN_HAND, item.m_32055_());
            item.m_146870_();
        }
    }

    @Override
    public InteractionResult interact(Player player, InteractionHand hand) {
        return m_6071_(player, hand);
    }

    protected InteractionResult m_6071_(Player player, InteractionHand hand) { // mobInteract
        return InteractionResult.PASS;
    }

    public boolean m_6785_(double distance) { return true; } // removeWhenFarAway
}
