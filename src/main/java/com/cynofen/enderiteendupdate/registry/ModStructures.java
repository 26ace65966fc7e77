/*
 * Registers the crystal sky ruins structure type and its single piece type under the mod's
 * namespace. The structure type hands back CrystalSkyRuinsStructure.CODEC. The piece type rebuilds
 * a CrystalSkyRuinsPiece from its saved tag when structure data is loaded.
 */
package com.cynofen.enderiteendupdate.registry;

import com.cynofen.enderiteendupdate.worldgen.structure.CrystalSkyRuinsPiece;
import com.cynofen.enderiteendupdate.worldgen.structure.CrystalSkyRuinsStructure;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModStructures {
    public static final DeferredRegister<StructureType<?>> STRUCTURE_TYPES =
            DeferredRegister.create(Registries.STRUCTURE_TYPE, "enderite_end_update");
    /**
     * Piece types live in their own vanilla registry, so they need a second deferred register.
     */
    public static final DeferredRegister<StructurePieceType> STRUCTURE_PIECES =
            DeferredRegister.create(Registries.STRUCTURE_PIECE, "enderite_end_update");

    /**
     * The outer lambda is the registry supplier. The inner one implements StructureType, whose
     * single method returns the codec.
     */
    public static final RegistryObject<StructureType<CrystalSkyRuinsStructure>> CRYSTAL_SKY_RUINS =
            STRUCTURE_TYPES.register("crystal_sky_ruins", () -> () -> CrystalSkyRuinsStructure.CODEC);
    public static final RegistryObject<StructurePieceType> CRYSTAL_SKY_RUINS_PIECE =
            STRUCTURE_PIECES.register("crystal_sky_ruins_piece",
                    () -> (context, tag) -> new CrystalSkyRuinsPiece(tag));

    private ModStructures() {
    }
}
