// Stand-in for Forge's AutoRegisterCapability (stubs/, not Forge).
package net.minecraftforge.common.capabilities;

public @interface AutoRegisterCapability {
}
