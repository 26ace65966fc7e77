// Stand-in for Climate.
package net.minecraft.world.level.biome;

import net.minecraft.world.level.levelgen.DensityFunction;

public final class Climate {

    /**
     * Unlike Minecraft's Sampler, this one holds only erosion.
     */
    public record Sampler(DensityFunction erosion) { }
}
