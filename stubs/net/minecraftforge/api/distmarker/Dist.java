// Stand-in for Forge's Dist (stubs/, not Forge).
package net.minecraftforge.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }
