package com.cynofen.enderiteendupdate;

import static org.junit.jupiter.api.Assertions.*;

import com.cynofen.enderiteendupdate.registry.*;

import java.util.List;

import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.*;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraftforge.fml.StandInLauncher;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.*;

class GearTest {
    private static final Block DIRT = new Block(Properties.of().strength(0.5F));

    @BeforeAll
    static void start() {
        StandInLauncher.start();
        DIRT.tags.add(BlockTags.MINEABLE_WITH_SHOVEL);
    }

    @Test
    void creativeTabListsThirtyEntriesInOrderUnderItsTitle() {
        CreativeModeTab tab = ModCreativeTabs.END_UPDATE_TAB.get();
        assertEquals("End Update", tab.getDisplayName().getString());
        assertSame(ModItems.ENDERITE_INGOT.get(), tab.getIconItem().getItem());
        assertEquals(List.of(("enderite_scrap enderite_ingot enderite_upgrade_smithing_template ender_saddle enderite_sword enderite_pickaxe "
                + "enderite_axe enderite_shovel enderite_hoe enderite_helmet enderite_chestplate enderite_leggings enderite_boots enderite_ore "
                + "enderite_block end_fungus_stem end_fungus_cap crystal_fungus_stem crystal_fungus_cap chorus_fungus_stem chorus_fungus_cap "
                + "void_fungus_stem void_fungus_cap crystal_sand crystal_shale glimmer_bloom chorus_moss chorus_sprouts void_shale void_thorns").split(" ")),
                tab.getDisplayItems().stream().map(stack -> Registry.of(Registries.ITEM).getKey(stack.getItem()).getPath()).toList());
        tab.getDisplayItems().forEach(stack -> assertFalse(stack.getHoverName().getString().contains(EnderiteEndUpdate.MODID)));
    }

    @Test
    void gearTakesDurabilityFromTheTierAndTheArmorMaterial() {
        for (RegistryObject<Item> tool : List.of(ModItems.ENDERITE_SWORD, ModItems.ENDERITE_PICKAXE, ModItems.ENDERITE_AXE,
                ModItems.ENDERITE_SHOVEL, ModItems.ENDERITE_HOE)) {
            assertEquals(ModToolTiers.ENDERITE.getUses(), new ItemStack(tool.get()).getMaxDamage());
        }
        assertTrue(correct(ModItems.ENDERITE_PICKAXE, Blocks.END_STONE) && correct(ModItems.ENDERITE_AXE, Blocks.CHORUS_PLANT)
                && correct(ModItems.ENDERITE_SHOVEL, DIRT) && correct(ModItems.ENDERITE_HOE, Blocks.SCULK));
        assertFalse(correct(ModItems.ENDERITE_PICKAXE, DIRT) || correct(ModItems.ENDERITE_AXE, Blocks.END_STONE)
                || correct(ModItems.ENDERITE_SHOVEL, Blocks.SCULK) || correct(ModItems.ENDERITE_HOE, Blocks.CHORUS_PLANT));

        for (RegistryObject<Item> piece : List.of(ModItems.ENDERITE_HELMET, ModItems.ENDERITE_CHESTPLATE, ModItems.ENDERITE_LEGGINGS, ModItems.ENDERITE_BOOTS)) {
            ArmorItem armor = (ArmorItem) piece.get();
            assertSame(ModArmorMaterials.ENDERITE.get(), armor.getMaterial().value());
            assertEquals(ModArmorMaterials.getDurabilityForType(armor.getType()), new ItemStack(armor).getMaxDamage());
            assertTrue(piece.getId().getPath().endsWith(armor.getType().name().toLowerCase()));
        }
        ModArmorMaterials.ENDERITE.get().layers().forEach(layer -> assertNotNull(GearTest.class.getResource(
                "/assets/enderite_end_update/" + layer.texture(false).getPath())));

        SmithingTemplateItem template = (SmithingTemplateItem) ModItems.ENDERITE_UPGRADE_SMITHING_TEMPLATE.get();
        List<net.minecraft.network.chat.Component> texts = new java.util.ArrayList<>(List.of(template.getBaseSlotDescription(), template.getAdditionSlotDescription()));
        template.appendHoverText(new ItemStack(template), texts);
        assertEquals(List.of("Add netherite armor, weapon, or tool", "Add Enderite Ingot", "Enderite Upgrade", "Netherite Equipment", "Enderite Ingot"),
                texts.stream().map(net.minecraft.network.chat.Component::getString).toList());
    }

    private static boolean correct(RegistryObject<Item> tool, Block block) {
        return new ItemStack(tool.get()).isCorrectToolForDrops(block.defaultBlockState());
    }

    @Test
    void pickaxeBreaksTheSquareAcrossTheFacingAxisThenCoolsDown() {
        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer(level);
        player.setYRot(180.0F);
        fillSquare(level, Blocks.END_STONE, false);
        level.setBlock(new BlockPos(1, 66, 0), Blocks.AIR.defaultBlockState(), 3);
        level.setBlock(new BlockPos(-1, 66, 0), new Block(Properties.of().strength(-1.0F)).defaultBlockState(), 3);
        level.setBlock(new BlockPos(1, 64, 0), Blocks.CHEST.defaultBlockState(), 3);
        level.setBlock(new BlockPos(-1, 64, 0), Blocks.CHORUS_PLANT.defaultBlockState(), 3);
        level.setBlock(new BlockPos(0, 65, 1), Blocks.END_STONE.defaultBlockState(), 3);
        ItemStack pickaxe = new ItemStack(ModItems.ENDERITE_PICKAXE.get());

        mine(level, player, pickaxe);
        assertEquals(4, pickaxe.getDamageValue());
        assertEquals(4, level.blocks.size());
        assertFalse(level.getBlockState(new BlockPos(0, 65, 1)).isAir());
        for (int tick = 1; tick <= 400; tick++) {
            assertTrue(player.getCooldowns().isOnCooldown(pickaxe.getItem()));
            player.getCooldowns().tick();
        }
        assertFalse(player.getCooldowns().isOnCooldown(pickaxe.getItem()));

        player.setXRot(60.0F);
        player.getAbilities().instabuild = true;
        fillSquare(level, Blocks.END_STONE, true);
        mine(level, player, pickaxe);
        assertEquals(4, pickaxe.getDamageValue());
        assertEquals(0, level.blocks.size());
    }

    @Test
    void onlyTheOneBlockBreaksOnTheClientForAMobOrOnCooldownAndAxeAndShovelSweep() {
        Level client = new Level(true);
        fillSquare(client, Blocks.END_STONE, false);
        mine(client, new Player(client) { }, new ItemStack(ModItems.ENDERITE_PICKAXE.get()));
        assertEquals(8, client.blocks.size());

        ServerLevel level = new ServerLevel();
        fillSquare(level, Blocks.END_STONE, false);
        mine(level, ModEntities.FLYING_AXOLOTL.get().create(level), new ItemStack(ModItems.ENDERITE_PICKAXE.get()));
        assertEquals(8, level.blocks.size());

        ServerPlayer player = new ServerPlayer(level);
        ItemStack pickaxe = new ItemStack(ModItems.ENDERITE_PICKAXE.get());
        fillSquare(level, Blocks.CHORUS_PLANT, false);
        mine(level, player, pickaxe);
        assertEquals(8, level.blocks.size());
        assertFalse(player.getCooldowns().isOnCooldown(pickaxe.getItem()));
        assertEquals(0, pickaxe.getDamageValue());
        player.getCooldowns().addCooldown(pickaxe.getItem(), 10);
        fillSquare(level, Blocks.END_STONE, false);
        mine(level, player, pickaxe);
        assertEquals(8, level.blocks.size());

        mine(level, player, new ItemStack(ModItems.ENDERITE_AXE.get()));
        assertEquals(8, level.blocks.size());
        fillSquare(level, Blocks.CHORUS_PLANT, false);
        mine(level, player, new ItemStack(ModItems.ENDERITE_AXE.get()));
        assertEquals(0, level.blocks.size());
        fillSquare(level, DIRT, false);
        mine(level, player, new ItemStack(ModItems.ENDERITE_SHOVEL.get()));
        assertEquals(0, level.blocks.size());
    }

    /** Fills the 3x3 square around (0, 65, 0): across the z axis, or flat. */
    private static void fillSquare(Level level, Block block, boolean flat) {
        level.blocks.clear();
        for (int a = -1; a <= 1; a++) {
            for (int b = -1; b <= 1; b++) {
                level.setBlock(flat ? new BlockPos(a, 65, b) : new BlockPos(a, 65 + b, 0), block.defaultBlockState(), 3);
            }
        }
    }

    /** As the game does when an entity breaks the centre block with the tool. */
    private static void mine(Level level, LivingEntity miner, ItemStack tool) {
        BlockPos centre = new BlockPos(0, 65, 0);
        var state = level.getBlockState(centre);
        level.destroyBlock(centre, true, miner);
        tool.getItem().mineBlock(tool, level, state, centre, miner);
    }
}
