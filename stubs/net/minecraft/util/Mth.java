// Stand-in for Mth.
package net.minecraft.util;

public final class Mth {

    /**
     * Computed exactly, unlike Minecraft's lookup table.
     */
    public static float sin(float value) { return (float) Math.sin(value); }
    public static float cos(float value) { return (float) Math.cos(value); }
}
