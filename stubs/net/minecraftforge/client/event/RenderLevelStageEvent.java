// Stand-in for Forge's RenderLevelStageEvent (stubs/, not Forge).
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraftforge.eventbus.api.Event;

public class RenderLevelStageEvent extends Event {
    /**
     * Forge's Stage is a class of named constants with more stages than these three.
     */
    public enum Stage { AFTER_SOLID_BLOCKS, AFTER_TRIPWIRE_BLOCKS, AFTER_PARTICLES }

    private final Stage stage;
    private final PoseStack poseStack;

    public RenderLevelStageEvent(Stage stage, PoseStack poseStack) {
        this.stage = stage;
        this.poseStack = poseStack;
    }

    public Stage getStage() { return stage; }

    public PoseStack getPoseStack() { return poseStack; }
}
