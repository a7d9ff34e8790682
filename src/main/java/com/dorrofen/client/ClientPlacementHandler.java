/*
 * Runs a client-side placement mode. activate stores a pending task type and size, closes the open
 * screen and prompts the player. While the mode is active, a white outline of the task area is
 * drawn at the block beside the one being looked at. The next right-click on a block sends a
 * TaskPacket to the server and ends the mode. The static fields are the only state shared between
 * activation, rendering and input.
 */
package com.dorrofen.client;

import com.dorrofen.capability.TaskType;
import com.dorrofen.network.PacketHandler;
import com.dorrofen.network.TaskPacket;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ClientPlacementHandler {

    private static boolean active = false;
    private static TaskType pendingTaskType;
    /**
     * For a mineshaft, height holds the target Y level rather than a size.
     */
    private static int width, height, length;

    public static void activate(TaskType type, int w, int h, int l) {
        active = true;
        pendingTaskType = type;
        width = w;
        height = h;
        length = l;
        // Close the screen immediately so we can see the world and aim
        Minecraft.m_91087_().m_91152_(null);
        if (Minecraft.m_91087_().f_91074_ != null) {
            Minecraft.m_91087_().f_91074_
                    .m_5661_(Component.m_237113_("Placement Mode: Right-Click block to Confirm"), true);
        }
    }

    @SubscribeEvent
    public static void onRenderLevelStage(RenderLevelStageEvent event) {
        // Checking a single render stage draws the box once per frame.
        if (!active || event.getStage() != RenderLevelStageEvent.Stage.AFTER_TRIPWIRE_BLOCKS)
            return;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91073_ == null)
            return;

        HitResult hit = mc.f_91077_;
        if (hit == null || hit.m_6662_() != HitResult.Type.BLOCK)
            return;

        BlockHitResult blockHit = (BlockHitResult) hit;

        // The box starts at the block next to the hit face, the same position onMouseInput sends,
        // so the preview matches the task. For a mineshaft with target Y 60 and start Y 70, dY is
        // -10, a box reaching ten blocks down.
        BlockPos pos = blockHit.m_82425_().m_121945_(blockHit.m_82434_());

        // Mineshaft shoots DOWN to the target Y held in height.
        // Cuboid shoots UP, so we plus height.
        double dY = pendingTaskType == TaskType.MINESHAFT ? height - pos.m_123342_() : height;

        // For a mineshaft above its target the height is negative, so the box extends downward
        // from the start block to the target Y.
        renderBox(event, pos, width, dY, length, 1.0F, 1.0F, 1.0F);
    }

    private static void renderBox(RenderLevelStageEvent event, BlockPos start, int w, double h, int l, float r, float g,
            float b) {
        PoseStack poseStack = event.getPoseStack();
        // This push and the pop at the end must pair, or the translation leaks into later
        // rendering.
        poseStack.m_85836_();

        // Relativize to camera
        Vec3 camPos = Minecraft.m_91087_().f_91063_.m_109153_().m_90583_();
        // Rendering at this stage is camera-relative, so the box origin is the start block minus
        // the camera position.
        poseStack.m_85837_(start.m_123341_() - camPos.f_82479_, start.m_123342_() - camPos.f_82480_,
                start.m_123343_() - camPos.f_82481_);

        VertexConsumer consumer = Minecraft.m_91087_().m_91269_().m_110104_().m_6299_(RenderType.m_110504_());

        // Create AABB
        AABB aabb = new AABB(0, 0, 0, w, h, l);

        // Render Lines
        LevelRenderer.m_109646_(poseStack, consumer, aabb, r, g, b, 1.0F);

        poseStack.m_85849_();
    }

    @SubscribeEvent
    public static void onMouseInput(InputEvent.InteractionKeyMappingTriggered event) {
        if (!active)
            return;
        if (!event.isUseItem())
            return; // Only Right Click

        Minecraft mc = Minecraft.m_91087_();
        // A right-click not aimed at a block leaves the mode active and the click unchanged.
        if (mc.f_91077_ != null && mc.f_91077_.m_6662_() == HitResult.Type.BLOCK) {
            BlockHitResult blockHit = (BlockHitResult) mc.f_91077_;
            BlockPos pos = blockHit.m_82425_().m_121945_(blockHit.m_82434_());

            // Valid placement
            PacketHandler.INSTANCE.send(PacketDistributor.SERVER.noArg(),
                    new TaskPacket(pendingTaskType, pos, width, height, length));

            if (mc.f_91074_ != null) {
                mc.f_91074_.m_5661_(Component.m_237113_("Task Started at " + pos.m_123344_()), true);
            }

            // Clearing the flag stops the preview from the next frame on. Cancelling keeps the
            // click from also using the held item or block.
            active = false;
            event.setCanceled(true); // Prevent normal block interaction
            event.setSwingHand(false);
        }
    }
}
