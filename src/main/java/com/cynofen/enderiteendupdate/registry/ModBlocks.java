/*
 * Registers every block of the mod through one helper that also registers a BlockItem of the same
 * name in ModItems.REGISTRY, so each block id has a matching item id. The blocks fall into ore and
 * storage, fungus stems and caps, ground blocks and plants. Shared factory methods give each stem,
 * cap and plant the same properties as the others of its family. Fields hold registry handles
 * whose blocks exist only once the register has run.
 */
package com.cynofen.enderiteendupdate.registry;

import java.util.function.Supplier;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Block registry for the mod. Every block also registers its item form in ModItems, since the creative tab and
 * asItem() need one.
 */
public class ModBlocks {
    /**
     * Nothing is built here; each supplier runs only when this register fires, so get() on a field
     * before then has no block to return.
     */
    public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(
        ForgeRegistries.BLOCKS,
        "enderite_end_update"
    );

    /**
     * Hardness 4.5 and blast resistance 1200; with requiresCorrectToolForDrops, mining it without
     * a suitable tool drops nothing.
     */
    public static final RegistryObject<Block> ENDERITE_ORE = register("enderite_ore", () ->
        new Block(BlockBehaviour.Properties.of().strength(4.5F, 1200.0F).requiresCorrectToolForDrops()));
    /**
     * Same resistance as the ore, but a hardness of 50 makes it far slower to mine.
     */
    public static final RegistryObject<Block> ENDERITE_BLOCK = register("enderite_block", () ->
        new Block(BlockBehaviour.Properties.of().strength(50.0F, 1200.0F).requiresCorrectToolForDrops()));

    /**
     * All four fungi share the stem and cap factories: stems take hardness 2, caps 1, and neither
     * needs a tool to drop.
     */
    public static final RegistryObject<Block> END_FUNGUS_STEM = register("end_fungus_stem", ModBlocks::stem);
    public static final RegistryObject<Block> END_FUNGUS_CAP = register("end_fungus_cap", ModBlocks::cap);
    public static final RegistryObject<Block> CRYSTAL_FUNGUS_STEM = register("crystal_fungus_stem", ModBlocks::stem);
    public static final RegistryObject<Block> CRYSTAL_FUNGUS_CAP = register("crystal_fungus_cap", ModBlocks::cap);
    public static final RegistryObject<Block> CHORUS_FUNGUS_STEM = register("chorus_fungus_stem", ModBlocks::stem);
    public static final RegistryObject<Block> CHORUS_FUNGUS_CAP = register("chorus_fungus_cap", ModBlocks::cap);
    public static final RegistryObject<Block> VOID_FUNGUS_STEM = register("void_fungus_stem", ModBlocks::stem);
    public static final RegistryObject<Block> VOID_FUNGUS_CAP = register("void_fungus_cap", ModBlocks::cap);

    // Ground blocks of the mod biomes. Giant fungi grow on each of them as on end stone.
    public static final RegistryObject<Block> CRYSTAL_SAND = register("crystal_sand", () ->
        new Block(BlockBehaviour.Properties.of().strength(0.5F)));
    /**
     * ofFullCopy takes every property of end stone, hardness and sound included.
     */
    public static final RegistryObject<Block> CRYSTAL_SHALE = register("crystal_shale", () ->
        new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.END_STONE)));
    public static final RegistryObject<Block> VOID_SHALE = register("void_shale", () ->
        new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.END_STONE)));
    public static final RegistryObject<Block> CHORUS_MOSS = register("chorus_moss", () ->
        new Block(BlockBehaviour.Properties.of().strength(0.6F)));

    // Plants: no collision and broken at once. Features and structures may overwrite them.
    public static final RegistryObject<Block> GLIMMER_BLOOM = register("glimmer_bloom", ModBlocks::plant);
    public static final RegistryObject<Block> CHORUS_SPROUTS = register("chorus_sprouts", ModBlocks::plant);
    public static final RegistryObject<Block> VOID_THORNS = register("void_thorns", ModBlocks::plant);

    /**
     * The item supplier calls entry.get() lazily, which works because the block registry fills
     * before the item registry.
     */
    private static RegistryObject<Block> register(String name, Supplier<Block> block) {
        RegistryObject<Block> entry = REGISTRY.register(name, block);
        // Items take default properties and the block's name, so a name used twice fails in the
        // item register as well as the block register.
        ModItems.REGISTRY.register(name, () -> new BlockItem(entry.get(), new Item.Properties()));
        return entry;
    }

    private static Block stem() {
        return new Block(BlockBehaviour.Properties.of().strength(2.0F));
    }

    private static Block cap() {
        return new Block(BlockBehaviour.Properties.of().strength(1.0F));
    }

    /**
     * noCollission lets entities pass through, and instabreak sets hardness 0 so a single hit
     * breaks it.
     */
    private static Block plant() {
        return new Block(BlockBehaviour.Properties.of().noCollission().instabreak());
    }

    private ModBlocks() {
    }
}
