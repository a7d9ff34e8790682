/*
 * Implements the command stick, whose behaviour depends on what it is used on and on whether
 * m_6047_ is true for the player. Used on a block, it records the squad's home or start position
 * or summons a minion, all through the player's squad capability. Used in the air without m_6047_,
 * it opens the command screen on the client. Used on an unowned minion, it claims it. Summoning
 * and claiming both add the minion's UUID to the squad list that DeleteMinionsPacket later
 * empties, and both refuse a new minion once the squad holds four.
 */
package com.dorrofen.item;

import com.dorrofen.capability.SquadCapabilityProvider;
import com.dorrofen.client.ClientAccess;
import com.dorrofen.entity.MinionEntity;
import com.dorrofen.init.ModRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;

public class CommandStickItem extends Item {

    public CommandStickItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public boolean m_8120_(ItemStack pStack) {
        return true;
    }

    @Override
    public int m_6473_() {
        return 15;
    }

    @Override
    public InteractionResult m_6225_(UseOnContext pContext) {
        Player player = pContext.m_43723_();
        Level level = pContext.m_43725_();
        BlockPos pos = pContext.m_8083_();

        // Block use does nothing here when there is no player or when level.f_46443_ is true; both
        // cases go to super.
        if (player != null && !level.f_46443_) {
            // Détection Coffre
            if (level.m_7702_(pos) instanceof ChestBlockEntity) {
                player.getCapability(SquadCapabilityProvider.SQUAD_CAPABILITY).ifPresent(cap -> {
                    cap.setHomePos(pos);
                    player.m_5661_(Component.m_237113_("§a✔ Coffre mis à jour"), true);
                });
                return InteractionResult.SUCCESS;
            }

            // Clic Droit Simple -> Position de départ
            if (!player.m_6047_()) {
                player.getCapability(SquadCapabilityProvider.SQUAD_CAPABILITY).ifPresent(cap -> {
                    cap.setStartPos(pos);
                    player.m_5661_(Component.m_237113_("§a✔ Position de départ définie"), true);
                });
                return InteractionResult.SUCCESS;
            } else {
                // Shift + Clic Droit -> Invocation
                player.getCapability(SquadCapabilityProvider.SQUAD_CAPABILITY).ifPresent(cap -> {
                    // With 3 minions the check passes and a fourth is summoned; with 4 it fails
                    // and only the limit message is shown.
                    if (cap.getMinions().size() < 4) {
                        MinionEntity minion = ModRegistry.MINION.get().m_20615_(level);
                        // If m_20615_ returns null, nothing is spawned or said, yet SUCCESS is
                        // still returned below.
                        if (minion != null) {
                            // The minion is placed at the player's coordinates, with Y raised by
                            // 1.
                            minion.m_7678_(player.m_20185_(), player.m_20186_() + 1, player.m_20189_(), 0, 0);
                            minion.setOwnerUUID(player.m_20148_());
                            minion.assignRandomName();
                            // Enchantments are read from the stack in the hand that made this
                            // click, so they must be on the stick that was used.
                            minion.applyEnchantments(player.m_21120_(pContext.m_43724_()));
                            level.m_7967_(minion);
                            cap.addMinion(minion.m_20148_());
                            
                            if (level instanceof ServerLevel serverLevel) {
                                serverLevel.m_8767_(ParticleTypes.f_123813_, player.m_20185_(), player.m_20186_(), player.m_20189_(), 10, 0.5, 0.5, 0.5, 0.1);
                            }
                            
                            level.m_5594_(null, player.m_20183_(), SoundEvents.f_11913_, SoundSource.PLAYERS, 1.0f, 1.0f);
                            player.m_5661_(Component.m_237113_("§a✔ Minion invoqué!"), true);
                        }
                    } else {
                        player.m_5661_(Component.m_237113_("§c✘ Maximum de minions atteint (4)"), true);
                    }
                });
                return InteractionResult.SUCCESS;
            }
        }
        return super.m_6225_(pContext);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        if (pLevel.f_46443_ && !pPlayer.m_6047_()) {
            // The nested supplier keeps ClientAccess from being loaded unless the code is running
            // on the client dist.
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientAccess.openCommandScreen());
            // m_19090_ wraps the held stack; server-side calls and calls with m_6047_ true go to
            // super instead.
            return InteractionResultHolder.m_19090_(pPlayer.m_21120_(pUsedHand));
        }
        return super.m_7203_(pLevel, pPlayer, pUsedHand);
    }

    @Override
    public InteractionResult m_6880_(ItemStack pStack, Player pPlayer, LivingEntity pInteractionTarget, InteractionHand pUsedHand) {
        if (!pPlayer.m_9236_().f_46443_ && pInteractionTarget instanceof MinionEntity minion) {
            // A player whose squad already holds four minions cannot claim another.
            if (minion.getOwnerUUID() == null && pPlayer.getCapability(SquadCapabilityProvider.SQUAD_CAPABILITY)
                    .map(cap -> cap.getMinionCount() < 4).orElse(true)) {
                minion.setOwnerUUID(pPlayer.m_20148_());
                pPlayer.m_5661_(Component.m_237113_("§a✔ Minion réclamé!"), true);
                
                // Ajouter à la capability
                pPlayer.getCapability(SquadCapabilityProvider.SQUAD_CAPABILITY).ifPresent(cap -> {
                    cap.addMinion(minion.m_20148_());
                });
                return InteractionResult.SUCCESS;
            }
        }
        return super.m_6880_(pStack, pPlayer, pInteractionTarget, pUsedHand);
    }
}
