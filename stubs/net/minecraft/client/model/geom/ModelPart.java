// Stand-in for Minecraft's ModelPart (stubs/, not the game).
package net.minecraft.client.model.geom;

public class ModelPart {
}
