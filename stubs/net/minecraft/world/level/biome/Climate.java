// Stand-in for Minecraft's Climate: the End reads only erosion from its sampler.
package net.minecraft.world.level.biome;

import net.minecraft.world.level.levelgen.DensityFunction;

public final class Climate {

    public record Sampler(DensityFunction erosion) { }
}
