// Stand-in for Biome: registered by id from biome data; its settings are not read.
package net.minecraft.world.level.biome;

public class Biome {
}
