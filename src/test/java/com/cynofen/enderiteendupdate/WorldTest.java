/*
 * Checks the mod's world-facing parts once ModTest's start-up hook has run: registry contents and
 * the network channel, every registered feature, the End biome source, the sky-ruins structure
 * with its chests, and the end-city loot modifier. Each test reads shipped data files or
 * registered objects and drives them with fixed seeds or fixed random draws, so results repeat
 * from run to run. Features and structure pieces write into fresh ServerLevel instances, whose
 * block maps the tests compare directly.
 */
package com.cynofen.enderiteendupdate;

import static org.junit.jupiter.api.Assertions.*;

import com.cynofen.enderiteendupdate.loot.EndCityTemplateLootModifier;
import com.cynofen.enderiteendupdate.network.*;
import com.cynofen.enderiteendupdate.registry.*;
import com.cynofen.enderiteendupdate.worldgen.ModBiomes;
import com.google.gson.JsonObject;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.lang.reflect.Field;
import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.level.levelgen.feature.*;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.structure.*;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.storage.loot.*;
import net.minecraftforge.common.loot.*;
import net.minecraftforge.fml.StandInLauncher;
import net.minecraftforge.network.SimpleChannel;
import net.minecraftforge.registries.*;

import org.junit.jupiter.api.Test;

class WorldTest extends ModTest {
    @Test
    void everyRegistryObjectResolvesAndTheChannelCarriesTheInputMessage() throws ReflectiveOperationException {
        // Get on an entry from a register created after start-up must throw NullPointerException,
        // so the non-null get in the loop below shows the entry was bound at start-up.
        assertThrows(NullPointerException.class, DeferredRegister.create(ForgeRegistries.ITEMS, "late").register("late", () -> null)::get);
        int entries = 0;
        // Counts the public fields of these holders that are registry objects in the mod's
        // namespace and resolve to a value; field.get(null) needs the fields to be static, and
        // entries of other namespaces are skipped rather than failing.
        for (Class<?> type : List.of(ModBlocks.class, ModItems.class, ModMenus.class, ModEntities.class, ModArmorMaterials.class,
                ModCreativeTabs.class, ModBiomeSources.class, ModFeatures.class, ModStructures.class, ModLootModifiers.class)) {
            for (Field field : type.getFields()) {
                if (field.get(null) instanceof RegistryObject<?> entry && entry.get() != null
                        && entry.getId().getNamespace().equals(EnderiteEndUpdate.MODID)) {
                    entries++;
                }
            }
        }
        // Adding or removing a registered entry in any of these classes changes this total.
        assertEquals(44, entries);
        // CHANNEL is private, so reflection opens it; the channel must carry exactly one message
        // type.
        Field channel = ModNetwork.class.getDeclaredField("CHANNEL");
        channel.setAccessible(true);
        assertEquals(Set.of(FlyingAxolotlInputPacket.class), ((SimpleChannel) channel.get(null)).getMessages().keySet());
    }

    @Test
    void eachFungusGrowsItsOwnStemAndCapOnEndGroundOnly() {
        // Each feature gets fresh levels, so nothing placed by one feature is seen by the next.
        for (Map.Entry<ResourceLocation, Feature<?>> entry : Registry.of(Registries.FEATURE).entries().entrySet()) {
            Feature<?> feature = entry.getValue();
            // A feature path such as giant_x gives kind x, whose blocks must be named x_stem and
            // x_cap.
            String kind = entry.getKey().getPath().replace("giant_", "");
            // End stone at y 63 under the origin at 64, a glimmer bloom at 65 and a chain at x 1:
            // placing must succeed, put the stem where the bloom was, place at least one cap block
            // and leave the chain.
            ServerLevel level = new ServerLevel();
            set(level, 0, 63, Blocks.END_STONE);
            set(level, 0, 65, ModBlocks.GLIMMER_BLOOM.get());
            set(level, 1, 64, Blocks.CHAIN);
            assertTrue(place(feature, level, 64));
            assertSame(block(kind + "_stem"), level.getBlockState(new BlockPos(0, 65, 0)).getBlock());
            assertTrue(level.blocks.containsValue(block(kind + "_cap").defaultBlockState()));
            assertTrue(level.getBlockState(new BlockPos(1, 64, 0)).is(Blocks.CHAIN));

            // With no blocks at all, placing must fail.
            ServerLevel other = new ServerLevel();
            assertFalse(place(feature, other, 64));
            set(other, 0, 63, ModBlocks.CRYSTAL_SAND.get());
            set(other, 0, 70, Blocks.END_STONE);
            set(other, 0, 239, Blocks.END_STONE);
            // With crystal sand under y 64 and end stone at 70 and 239, placing at 64 and at 240
            // must both fail; three blocks left shows neither attempt wrote anything.
            assertFalse(place(feature, other, 64) || place(feature, other, 240));
            assertEquals(3, other.blocks.size());
        }
    }

    private static Block block(String name) {
        return Registry.of(Registries.BLOCK).get(ResourceLocation.fromNamespaceAndPath(EnderiteEndUpdate.MODID, name));
    }

    private static void set(ServerLevel level, int x, int y, Block block) {
        level.setBlock(new BlockPos(x, y, 0), block.defaultBlockState(), 2);
    }

    /**
     * The cast is unchecked: every registered feature is taken to use no configuration, and seed 7
     * makes each placement repeat exactly.
     */
    @SuppressWarnings("unchecked")
    private static boolean place(Feature<?> feature, ServerLevel level, int y) {
        return ((Feature<NoneFeatureConfiguration>) feature).place(new FeaturePlaceContext<>(level, RandomSource.create(7), new BlockPos(0, y, 0),
                NoneFeatureConfiguration.INSTANCE));
    }

    @Test
    void expandedEndKeepsTheIslandAndSpreadsEveryOuterBiome() {
        // Reads the shipped End dimension file and decodes its biome source with the registered
        // codec.
        JsonObject dimension = StandInLauncher.readJson("data/minecraft/dimension/the_end.json").getAsJsonObject();
        BiomeSource source = BiomeSource.CODEC.decode(dimension.getAsJsonObject("generator").get("biome_source"));
        // The sampler value is sin(blockX / 700) × cos(blockZ / 900), so it stays within -1 to 1;
        // blockX 1100 and blockZ 1200 give about 1.0 × 0.235 = 0.235.
        Climate.Sampler sampler = new Climate.Sampler(point -> Math.sin(point.blockX() / 700.0D) * Math.cos(point.blockZ() / 900.0D));
        assertTrue(source.getNoiseBiome(0, 16, 0, sampler).is(Biomes.THE_END));
        Set<ResourceKey<Biome>> found = new HashSet<>();
        // Scans 160 × 96 points 50 apart, with z from 1200 up; every point must give the same
        // biome twice, and the central End biome may not appear.
        for (int x = -4000; x < 4000; x += 50) {
            for (int z = 1200; z < 6000; z += 50) {
                Holder<Biome> biome = source.getNoiseBiome(x, 16, z, sampler);
                assertEquals(biome, source.getNoiseBiome(x, 16, z, sampler));
                found.add(((Holder.Reference<Biome>) biome).key());
            }
        }
        assertEquals(Set.of(Biomes.END_HIGHLANDS, Biomes.END_MIDLANDS, Biomes.SMALL_END_ISLANDS, Biomes.END_BARRENS,
                ModBiomes.CRYSTAL_DUNES, ModBiomes.CHORUS_GROVE, ModBiomes.VOID_MARSH), found);
        // Eight possible biomes, one more than the seven the outer scan finds.
        assertEquals(8, source.possibleBiomes().size());
    }

    @Test
    void ruinsFloatAboveHighGroundAndBuildTheSameInAnyChunkOrder() {
        Structure ruins = ModStructures.CRYSTAL_SKY_RUINS.get().codec().decode(
                StandInLauncher.readJson("data/enderite_end_update/worldgen/structure/crystal_sky_ruins.json").getAsJsonObject());
        assertTrue(ruins.biomes().get(0).is(ModBiomes.CRYSTAL_DUNES));
        assertTrue(StandInLauncher.readJson("data/enderite_end_update/worldgen/structure_set/crystal_sky_ruins.json").toString()
                .contains("enderite_end_update:crystal_sky_ruins"));
        // Ground at 49 yields no point, but ground at 60 does. Chunk (3, 4) starts at block x 48
        // and z 64, so x 56 and z 72 are its centre, and y 96 to 107 lies 36 to 47 above the
        // ground.
        assertTrue(ruins.findValidGenerationPoint(context(49)).isEmpty());
        Structure.GenerationStub stub = ruins.findValidGenerationPoint(context(60)).orElseThrow();
        assertTrue(stub.position().getX() == 56 && stub.position().getZ() == 72 && stub.position().getY() >= 96 && stub.position().getY() <= 107);

        // Saves the first piece to a tag and loads it back through the piece type registered under
        // the tag's id.
        StructurePiece piece = stub.getPiecesBuilder().build().get(0);
        CompoundTag tag = piece.createTag(new StructurePieceSerializationContext());
        StructurePiece loaded = Registry.of(Registries.STRUCTURE_PIECE).get(ResourceLocation.parse(tag.getString("id"))).load(null, tag);
        // Rising order, falling order and the reloaded piece must all build identical block maps.
        ServerLevel forward = build(piece, 1);
        ServerLevel backward = build(piece, -1);
        assertEquals(forward.blocks, backward.blocks);
        assertEquals(forward.blocks, build(loaded, 1).blocks);

        // The centre chest is at offset (0, 4, 9) from the start, and its loot table file must
        // exist on the classpath.
        BlockPos center = stub.position();
        RandomizableContainerBlockEntity chest = (RandomizableContainerBlockEntity) forward.getBlockEntity(center.offset(0, 4, 9));
        assertEquals("enderite_end_update:chests/crystal_sky_ruins_center", chest.getLootTable().location().toString());
        assertNotNull(WorldTest.class.getResource("/data/enderite_end_update/loot_table/chests/crystal_sky_ruins_center.json"));
        // The side chest at offset (19, 3, 18) uses end-city treasure, and its loot seed must not
        // depend on chunk order.
        RandomizableContainerBlockEntity side = (RandomizableContainerBlockEntity) forward.getBlockEntity(center.offset(19, 3, 18));
        assertEquals(BuiltInLootTables.END_CITY_TREASURE, side.getLootTable());
        assertEquals(side.getLootTableSeed(), ((RandomizableContainerBlockEntity) backward.getBlockEntity(center.offset(19, 3, 18))).getLootTableSeed());
    }

    private static Structure.GenerationContext context(int surface) {
        // Reports one surface height for every column, so the structure sees flat ground; seed 3
        // and chunk (3, 4) fix the result.
        ChunkGenerator generator = new ChunkGenerator() {
            @Override
            public int getFirstOccupiedHeight(int x, int z, Heightmap.Types type, LevelHeightAccessor level, RandomState state) {
                return surface;
            }
        };
        return new Structure.GenerationContext(generator, new RandomState(), RandomSource.create(3), new ChunkPos(3, 4), new ServerLevel());
    }

    /** Builds the piece chunk by chunk, in rising or falling chunk order. */
    private static ServerLevel build(StructurePiece piece, int step) {
        ServerLevel level = new ServerLevel();
        BoundingBox box = piece.getBoundingBox();
        // Covers 15 × 15 chunks, 240 blocks each way, starting from the chunk that holds the box's
        // minimum corner.
        for (int i = 0; i < 15 * 15; i++) {
            // Index / 15 is the chunk x offset and index % 15 the z offset, so index 16 gives (1,
            // 1); falling order runs from 224 down to 0.
            int index = step > 0 ? i : 15 * 15 - 1 - i;
            // The >> 4 shift floors, so a box.minX of -100 gives chunk -7, which covers blocks
            // -112 to -97.
            ChunkPos chunk = new ChunkPos((box.minX() >> 4) + index / 15, (box.minZ() >> 4) + index % 15);
            // Each call is clipped to one chunk's 16 × 16 columns over the piece's full height,
            // with a fresh seed-0 random; the null arguments leave the piece only the level,
            // random, box and chunk to use.
            piece.postProcess(level, null, null, RandomSource.create(0), new BoundingBox(chunk.getMinBlockX(), box.minY(), chunk.getMinBlockZ(),
                    chunk.getMinBlockX() + 15, box.maxY(), chunk.getMinBlockZ() + 15), chunk, null);
        }
        return level;
    }

    @Test
    void endCityTreasureGetsTheTemplateHalfTheTime() {
        List<IGlobalLootModifier> modifiers = LootModifierManager.getAllLootMods();
        // The end-city modifier must be the first loaded global modifier and must use the
        // registered codec.
        EndCityTemplateLootModifier modifier = (EndCityTemplateLootModifier) modifiers.get(0);
        assertSame(ModLootModifiers.END_CITY_TEMPLATE.get(), modifier.codec());
        ResourceLocation treasure = BuiltInLootTables.END_CITY_TREASURE.location();
        // A draw of 0.49 adds one template to end-city treasure and a draw of 0.5 adds none, while
        // chests/end_city gets nothing even with a draw of 0.
        assertEquals(1, loot(modifier, treasure, 0.49F).size());
        assertTrue(loot(modifier, treasure, 0.5F).isEmpty() && loot(modifier, ResourceLocation.parse("chests/end_city"), 0.0F).isEmpty());
    }

    private static ObjectArrayList<ItemStack> loot(IGlobalLootModifier modifier, ResourceLocation table, float draw) {
        // nextFloat always returns the draw, so any chance roll made through it sees that value.
        RandomSource random = new RandomSource(0) {
            @Override
            public float nextFloat() {
                return draw;
            }
        };
        // Loot starts empty, so every returned stack came from the modifier and must be the
        // smithing template.
        ObjectArrayList<ItemStack> loot = modifier.apply(new ObjectArrayList<>(), new LootContext(table, random));
        loot.forEach(stack -> assertTrue(stack.is(ModItems.ENDERITE_UPGRADE_SMITHING_TEMPLATE.get())));
        return loot;
    }
}
