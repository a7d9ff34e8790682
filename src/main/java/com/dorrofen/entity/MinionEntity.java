/*
 * Defines a pathfinding mob with its own item container, a hunger value and a display name kept in
 * synced entity data, and upgrade levels read from enchantments on a command stick. In m_8107_,
 * while f_46443_ is false, it lowers hunger, turns nearby experience orbs into bottles o'
 * enchanting, and pulls touching item entities into the container. The AI goals registered in
 * m_8099_ act on it through public queries such as isInventoryFull and hasPlaceableBlocks. Only
 * the owner, matched by UUID, can feed it or open its menu. On death it spills the container and
 * tells the owner's squad capability to drop its UUID.
 */
package com.dorrofen.entity;

import com.dorrofen.capability.SquadCapabilityProvider;
import com.dorrofen.entity.ai.DepositItemsGoal;
import com.dorrofen.entity.ai.MineBlockGoal;
import com.dorrofen.entity.ai.PickupItemGoal;
import com.dorrofen.init.ModRegistry;
import com.dorrofen.inventory.MinionMenu;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraftforge.common.capabilities.AutoRegisterCapability;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.wrapper.InvWrapper;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

@AutoRegisterCapability
public class MinionEntity extends PathfinderMob {
    
    /**
     * Hunger lives in the synced entity data rather than a field; m_8097_ gives it a default of
     * 15, and setHunger keeps it within 0 to 100.
     */
    private static final EntityDataAccessor<Integer> SYNCED_HUNGER = 
        SynchedEntityData.m_135353_(MinionEntity.class, EntityDataSerializers.f_135028_);
    
    private static final EntityDataAccessor<String> MINION_NAME = 
        SynchedEntityData.m_135353_(MinionEntity.class, EntityDataSerializers.f_135030_);
    
    /**
     * assignRandomName picks from this list and appends "_bot"; getBasePlayerName strips that
     * suffix again.
     */
    private static final String[] PLAYER_NAMES = {
        "quietfern42", "Lumbrito", "Dream", "Technoblade", "Jeb_", "Notch",
        "TommyInnit", "GeorgeNotFound", "Sapnap", "Ranboo", "Ph1LzA",
        "Tubbo", "Quackity", "KarlJacobs", "CaptainSparklez", "Mumbo",
        "Grian", "iskall85", "Stampy", "DanTDM", "Skeppy", "BadBoyHalo", "xNestorio", "Purpled"
    };
    
    /**
     * Both applyEnchantments and m_7378_ replace this field with a new container rather than
     * resizing it, so a reference taken earlier from getInventory still points at the old one.
     */
    private SimpleContainer inventory = new SimpleContainer(9);
    private UUID ownerUUID;
    /**
     * Holds XP points below the 7 needed for a bottle between calls of m_8107_.
     */
    private int collectedXP = 0;
    private ItemEntity targetedItem;
    
    /**
     * These three upgrade levels are set by applyEnchantments, written by m_7380_ and read back by
     * m_7378_.
     */
    private int speedLevel = 0;
    private boolean hasSilkTouch = false;
    private int capacityLevel = 0;

    public MinionEntity(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
        this.m_21553_(true);
        // A malus of 16 makes fire- and danger-marked path nodes costly, and the -1 values on the
        // damage types keep the path off those nodes altogether.
        this.m_21441_(BlockPathTypes.DANGER_FIRE, 16.0F);
        this.m_21441_(BlockPathTypes.DAMAGE_FIRE, -1.0F);
        this.m_21441_(BlockPathTypes.DANGER_OTHER, 16.0F);
        this.m_21441_(BlockPathTypes.DAMAGE_OTHER, -1.0F);
        this.m_21573_().m_7008_(true);
    }
    
    /**
     * Registers both synced values before any getter or setter reads them; the name starts empty,
     * so the title and death message fall back to "Minion".
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(SYNCED_HUNGER, 15);
        this.f_19804_.m_135372_(MINION_NAME, "");
    }
    
    public String getMinionName() {
        return this.f_19804_.m_135370_(MINION_NAME);
    }
    
    public void setMinionName(String name) {
        this.f_19804_.m_135381_(MINION_NAME, name);
        this.m_6593_(Component.m_237113_(name));
        this.m_20340_(true);
    }
    
    public void assignRandomName() {
        String baseName = PLAYER_NAMES[this.f_19796_.m_188503_(PLAYER_NAMES.length)];
        this.setMinionName(baseName + "_bot");
    }
    
    /**
     * For example, "abc_bot" gives "abc"; a name without the suffix, including the empty default,
     * comes back unchanged.
     */
    public String getBasePlayerName() {
        String name = getMinionName();
        if (name.endsWith("_bot")) {
            return name.substring(0, name.length() - 4);
        }
        return name;
    }
    
    /**
     * A null or empty stack leaves every level as it is. Speed and silk touch follow the stick
     * exactly and can go down, while capacity can only grow.
     */
    public void applyEnchantments(ItemStack commandStick) {
        if (commandStick == null || commandStick.m_41619_()) return;
        
        speedLevel = EnchantmentHelper.m_44843_(ModRegistry.MINION_SPEED.get(), commandStick);
        if (speedLevel > 0) {
            double baseSpeed = 0.25;
            // Each speed level adds 15 percent to the 0.25 base, so level 2 gives 0.25 * 1.3 =
            // 0.325.
            double newSpeed = baseSpeed * (1.0 + (0.15 * speedLevel));
            this.m_21051_(Attributes.f_22279_).m_22100_(newSpeed);
        } else {
            this.m_21051_(Attributes.f_22279_).m_22100_(0.25);
        }
        
        // Each capacity level adds one row of 9 slots. A stick with a lower level keeps the rows the
        // minion already has, so no stack is lost and the saved level matches the container.
        capacityLevel = Math.max(capacityLevel, EnchantmentHelper.m_44843_(ModRegistry.MINION_CAPACITY.get(), commandStick));
        if (capacityLevel > 0) {
            // Level 1 gives 18 slots and level 3 gives 36. The container is rebuilt even when the
            // level is unchanged, copying stacks into the same slot indexes.
            int newSize = 9 + (capacityLevel * 9);
            SimpleContainer newInv = new SimpleContainer(newSize);
            for (int i = 0; i < Math.min(inventory.m_6643_(), newSize); i++) {
                newInv.m_6836_(i, inventory.m_8020_(i));
            }
            inventory = newInv;
        }
        
        // Silk touch is on when the stick has any level of that enchantment, and off otherwise.
        hasSilkTouch = EnchantmentHelper.m_44843_(ModRegistry.MINION_SILK_TOUCH.get(), commandStick) > 0;
    }
    
    public boolean hasSilkTouch() {
        return hasSilkTouch;
    }
    
    public int getSpeedLevel() {
        return speedLevel;
    }
    
    public int getCapacityLevel() {
        return capacityLevel;
    }
    
    /**
     * Hunger never drops below 0 because setHunger clamps it, so starving means exactly 0.
     */
    public boolean isStarving() {
        return this.getHunger() <= 0;
    }
    
    @Override
    public void m_8107_() {
        super.m_8107_();
        
        // Hunger, XP and pickup run only while f_46443_ is false; hunger drops only when
        // f_19797_ hits a multiple of 200.
        if (!this.m_9236_().f_46443_) {
            // From a full 100, hunger takes 100 drops, one at each multiple of 200, to reach 0,
            // and then stays there.
            if (this.f_19797_ % 200 == 0) {
                int currentHunger = this.getHunger();
                if (currentHunger > 0) {
                    this.setHunger(currentHunger - 1);
                }
            }
            
            // Each orb within 1.0 of the bounding box that passes m_6084_ adds its m_20801_ value
            // to collectedXP and is then passed to m_146870_.
            List<ExperienceOrb> orbs = this.m_9236_().m_45976_(
                ExperienceOrb.class,
                this.m_20191_().m_82400_(1.0)
            );
            
            for (ExperienceOrb orb : orbs) {
                if (orb.m_6084_()) {
                    this.m_7938_(orb, 1);
                    collectedXP += orb.m_20801_();
                    orb.m_146870_();
                }
            }
            
            // Every 7 collected XP points become one bottle o' enchanting; one that does not fit is
            // dropped at the minion.
            while (collectedXP >= 7) {
                // With collectedXP at 16, the loop runs twice, making two bottles and leaving 2
                // for later calls.
                collectedXP -= 7;
                ItemStack bottle = new ItemStack(Items.f_42612_);
                ItemStack leftover = inventory.m_19173_(bottle);
                if (!leftover.m_41619_()) this.m_19983_(leftover);
            }
            
            // Item entities within 0.5 of the box go through m_7581_, skipping any for which
            // m_32063_ is true; pickUpItemEntity applies the same check.
            List<ItemEntity> items = this.m_9236_().m_45976_(
                ItemEntity.class,
                this.m_20191_().m_82400_(0.5)
            );
            
            for (ItemEntity item : items) {
                if (item.m_6084_() && !item.m_32063_()) {
                    this.m_7581_(item);
                }
            }
        }
    }
    
    public int getHunger() {
        return this.f_19804_.m_135370_(SYNCED_HUNGER);
    }
    
    public void setHunger(int value) {
        // setHunger(120) stores 100 and setHunger(-5) stores 0.
        this.f_19804_.m_135381_(SYNCED_HUNGER, Math.max(0, Math.min(100, value)));
    }
    
    public void feed() {
        this.setHunger(100);
        this.m_9236_().m_7605_(this, (byte) 18);
    }
    
    public static AttributeSupplier.Builder createAttributes() {
        // The 0.25 given to f_22279_ here is the same base that applyEnchantments and m_7378_
        // scale from.
        return PathfinderMob.m_21552_()
            .m_22268_(Attributes.f_22276_, 20.0D)
            .m_22268_(Attributes.f_22279_, 0.25D)
            .m_22268_(Attributes.f_22281_, 1.0D)
            .m_22268_(Attributes.f_22277_, 128.0D);
    }
    
    @Override
    public boolean m_7243_(ItemStack pStack) {
        // A stack is wanted only while the container reports it can still take it.
        return inventory.m_19183_(pStack);
    }
    
    /** Picked-up items go into the inventory; what does not fit stays on the ground. */
    @Override
    protected void m_7581_(ItemEntity pItemEntity) {
        ItemStack stack = pItemEntity.m_32055_();
        ItemStack remaining = inventory.m_19173_(stack);
        // The count passed on is what actually moved: from a stack of 64 with 40 left over, 24 is
        // reported.
        this.m_7938_(pItemEntity, stack.m_41613_() - remaining.m_41613_());
        // A fully absorbed item entity is removed; otherwise it stays with only the leftover
        // stack.
        if (remaining.m_41619_()) {
            pItemEntity.m_146870_();
        } else {
            pItemEntity.m_32045_(remaining);
        }
    }
    
    public void pickUpItemEntity(ItemEntity itemEntity) {
        // A null-tolerant entry point for goals, applying the same checks as the automatic pickup
        // in m_8107_.
        if (itemEntity != null && itemEntity.m_6084_() && !itemEntity.m_32063_()) {
            this.m_7581_(itemEntity);
        }
    }
    
    @Override
    protected void m_8099_() {
        // Lower numbers run first, so floating outranks depositing, depositing outranks pickup,
        // and pickup outranks mining.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new DepositItemsGoal(this));
        this.f_21345_.m_25352_(2, new PickupItemGoal(this));
        this.f_21345_.m_25352_(3, new MineBlockGoal(this));
        this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
    }
    
    public boolean isInventoryFull() {
        // Partly filled stacks count as occupied, so a "full" container may still merge matching
        // items.
        return getEmptySlots() == 0;
    }
    
    public int getEmptySlots() {
        int count = 0;
        for (int i = 0; i < inventory.m_6643_(); i++) {
            if (inventory.m_8020_(i).m_41619_()) {
                count++;
            }
        }
        return count;
    }
    
    public boolean hasAnyItems() {
        for (int i = 0; i < inventory.m_6643_(); i++) {
            if (!inventory.m_8020_(i).m_41619_()) {
                return true;
            }
        }
        return false;
    }
    
    public boolean hasPlaceableBlocks() {
        for (int i = 0; i < inventory.m_6643_(); i++) {
            // True as soon as any slot holds a BlockItem, whatever its count.
            if (inventory.m_8020_(i).m_41720_() instanceof BlockItem) {
                return true;
            }
        }
        return false;
    }
    
    public SimpleContainer getInventory() {
        return inventory;
    }
    
    @Override
    public void m_7380_(CompoundTag pCompound) {
        // The owner is written only when one is set, and the name is written even when empty.
        super.m_7380_(pCompound);
        pCompound.m_128405_("Hunger", this.getHunger());
        pCompound.m_128365_("Inventory", inventory.m_7927_());
        if (ownerUUID != null) {
            pCompound.m_128362_("Owner", ownerUUID);
        }
        pCompound.m_128359_("MinionName", this.getMinionName());
        
        pCompound.m_128405_("SpeedLevel", speedLevel);
        pCompound.m_128405_("CapacityLevel", capacityLevel);
        pCompound.m_128379_("SilkTouch", hasSilkTouch);
    }
    
    @Override
    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        // Each key is optional, so a tag without it keeps the current value.
        if (pCompound.m_128441_("Hunger")) {
            this.setHunger(pCompound.m_128451_("Hunger"));
        }
        if (pCompound.m_128441_("Inventory")) {
            // This fills the current container first, and one that is too small cannot hold every
            // saved slot.
            inventory.m_7797_(pCompound.m_128437_("Inventory", 10));
        }
        if (pCompound.m_128403_("Owner")) {
            ownerUUID = pCompound.m_128342_("Owner");
        }
        if (pCompound.m_128441_("MinionName")) {
            String name = pCompound.m_128461_("MinionName");
            if (!name.isEmpty()) {
                this.setMinionName(name);
            }
        }
        
        // A saved level of 0 leaves speed at its current value, which is 0.25 from
        // createAttributes on a new entity.
        if (pCompound.m_128441_("SpeedLevel")) {
            speedLevel = pCompound.m_128451_("SpeedLevel");
            if (speedLevel > 0) {
                double newSpeed = 0.25 * (1.0 + (0.15 * speedLevel));
                this.m_21051_(Attributes.f_22279_).m_22100_(newSpeed);
            }
        }
        
        // Resize the inventory to match the saved capacity and reload its contents
        if (pCompound.m_128441_("CapacityLevel")) {
            capacityLevel = pCompound.m_128451_("CapacityLevel");
            if (capacityLevel > 0) {
                int newSize = 9 + (capacityLevel * 9);
                // Saved capacity 2 means 27 slots; a fresh entity has 9, so it gets a new
                // container of 27 and reads the list again to restore the later slots. When the
                // size already matches, the load above stands.
                if (inventory.m_6643_() != newSize) {
                    inventory = new SimpleContainer(newSize);
                    if (pCompound.m_128441_("Inventory")) {
                        inventory.m_7797_(pCompound.m_128437_("Inventory", 10));
                    }
                }
            }
        }
        
        hasSilkTouch = pCompound.m_128471_("SilkTouch");
    }
    
    public void setOwnerUUID(UUID uuid) {
        this.ownerUUID = uuid;
    }
    
    public UUID getOwnerUUID() {
        return ownerUUID;
    }
    
    public void setTargetedItem(ItemEntity item) {
        this.targetedItem = item;
    }
    
    public ItemEntity getTargetedItem() {
        return targetedItem;
    }
    
    public void dropInventory() {
        // Each non-empty stack is handed to m_19983_ and its slot is then set to f_41583_, leaving
        // the container empty.
        for (int i = 0; i < inventory.m_6643_(); i++) {
            ItemStack stack = inventory.m_8020_(i);
            if (!stack.m_41619_()) {
                this.m_19983_(stack);
                inventory.m_6836_(i, ItemStack.f_41583_);
            }
        }
    }
    
    @Override
    protected InteractionResult m_6071_(Player pPlayer, InteractionHand pHand) {
        if (!this.m_9236_().f_46443_ && pHand == InteractionHand.MAIN_HAND) {
            if (this.ownerUUID == null) {
                return InteractionResult.PASS;
            }
            if (pPlayer.m_20148_().equals(ownerUUID)) {
                ItemStack itemStack = pPlayer.m_21120_(pHand);
                // A held stack for which m_41614_ is true feeds the minion below 100 hunger,
                // taking one item unless the player's f_35937_ flag is set. At 100 it still
                // returns SUCCESS but keeps the item.
                if (itemStack.m_41614_()) {
                    if (this.getHunger() < 100) {
                        this.feed();
                        if (!pPlayer.m_150110_().f_35937_) itemStack.m_41774_(1);
                        return InteractionResult.SUCCESS;
                    }
                    return InteractionResult.SUCCESS;
                }
                
                String minionName = this.getMinionName().isEmpty() ? "Minion" : this.getMinionName();
                // The title shows current health as an int and hunger, under the label "Faim".
                Component title = Component.m_237113_(minionName + " - HP: " + (int)this.m_21223_() + " | Faim: " + this.getHunger());
                
                // Nine slots make one row, so 18 slots give 2 rows.
                int rows = inventory.m_6643_() / 9;
                
                // The row count is written to the buffer sent with the screen request, and the
                // menu is built around the container current at that moment.
                NetworkHooks.openScreen((ServerPlayer) pPlayer, new SimpleMenuProvider(
                    (id, playerInventory, player) -> MinionMenu.create(id, playerInventory, inventory),
                    title
                ), buf -> buf.writeInt(rows));
                return InteractionResult.SUCCESS;
            }
        }
        return super.m_6071_(pPlayer, pHand);
    }
    
    @Override
    public void m_6667_(DamageSource pDamageSource) {
        // After super runs, and while f_46443_ is false, the container is spilled. The squad
        // removal and message happen only if the owner is found by m_46003_.
        super.m_6667_(pDamageSource);
        if (!this.m_9236_().f_46443_) {
            this.dropInventory();
            
            if (ownerUUID != null) {
                Player owner = this.m_9236_().m_46003_(ownerUUID);
                if (owner != null) {
                    owner.getCapability(SquadCapabilityProvider.SQUAD_CAPABILITY)
                         .ifPresent(cap -> cap.removeMinion(this.m_20148_()));
                    
                    String name = this.getMinionName().isEmpty() ? "Minion" : this.getMinionName();
                    owner.m_213846_(Component.m_237113_("§c☠ " + name + " est mort!"));
                }
            }
        }
    }
    
    @Override
    public int m_6056_() {
        return 3;
    }
    
    @Override
    public boolean m_6094_() {
        return false;
    }
    
    @Override
    protected void m_6138_() {
    }
    
    @Override
    public boolean m_7337_(Entity pEntity) {
        // Another MinionEntity always gets false; every other entity defers to super.
        if (pEntity instanceof MinionEntity) return false;
        return super.m_7337_(pEntity);
    }
    
    @Override
    public boolean m_6785_(double pDistanceToClosestPlayer) {
        // Returns false whatever the distance to the nearest player.
        return false;
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        // Each request builds a new LazyOptional whose supplier wraps the inventory field, so it
        // sees the container current when it resolves. The side argument is ignored, and other
        // capabilities defer to super.
        if (cap == ForgeCapabilities.ITEM_HANDLER) {
            return LazyOptional.of(() -> new InvWrapper(inventory)).cast();
        }
        return super.getCapability(cap, side);
    }
}
