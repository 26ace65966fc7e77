// Stand-in for StructurePieceSerializationContext.
package net.minecraft.world.level.levelgen.structure.pieces;

/**
 * Holds nothing here.
 */
public record StructurePieceSerializationContext() {
}
