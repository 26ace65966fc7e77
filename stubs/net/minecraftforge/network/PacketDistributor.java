// Stand-in for PacketDistributor.
package net.minecraftforge.network;

public final class PacketDistributor {
    public static final PacketDistributor SERVER = new PacketDistributor();

    public PacketTarget noArg() { return new PacketTarget(this); }
    public record PacketTarget(PacketDistributor distributor) { }
}
