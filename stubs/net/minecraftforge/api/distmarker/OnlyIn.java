// Stand-in for Forge's OnlyIn (stubs/, not Forge).
package net.minecraftforge.api.distmarker;

public @interface OnlyIn {
    Dist value();
}
