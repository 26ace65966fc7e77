// Stand-in for MoverType.
package net.minecraft.world.entity;

public enum MoverType {
    SELF
}
