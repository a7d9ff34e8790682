// Stand-in for Forge's PacketDistributor (stubs/, not Forge).
package net.minecraftforge.network;

public class PacketDistributor<T> {
    public static final PacketDistributor<Void> SERVER = new PacketDistributor<>();

    public PacketTarget noArg() {
        return new PacketTarget(this);
    }

    public record PacketTarget(PacketDistributor<?> distributor) {}
}
