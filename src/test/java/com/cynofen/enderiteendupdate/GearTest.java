/*
 * Checks the mod's gear against a small level: creative tab contents, tool and armor durability,
 * the correct-tool matrix, the smithing template texts and the area mining added by the pickaxe,
 * axe and shovel. The square helper clears the level and lays nine blocks around (0, 65, 0),
 * either upright at z 0 or flat at y 65. The mine helper breaks the centre the way the game does,
 * calls the tool's mineBlock and then asserts how many blocks remain. Each mining assertion is
 * therefore a count of blocks left standing.
 */
package com.cynofen.enderiteendupdate;

import static org.junit.jupiter.api.Assertions.*;

import com.cynofen.enderiteendupdate.registry.*;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.*;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class GearTest extends ModTest {
    /**
     * Tests add the shovel tag to this block before using it, and as a static field it keeps that
     * tag for later tests.
     */
    private static final Block DIRT = new Block(Properties.of());
    private final ServerLevel level = new ServerLevel();
    private final ServerPlayer player = new ServerPlayer(level);

    @Test
    void creativeTabListsThirtyEntriesInOrderUnderItsTitle() {
        CreativeModeTab tab = ModCreativeTabs.END_UPDATE_TAB.get();
        assertEquals("End Update", tab.getDisplayName().getString());
        assertSame(ModItems.ENDERITE_INGOT.get(), tab.getIconItem().getItem());
        // Thirty ids in a fixed order, so adding, removing or reordering a tab entry fails this.
        assertEquals(List.of(("enderite_scrap enderite_ingot enderite_upgrade_smithing_template ender_saddle enderite_sword enderite_pickaxe "
                + "enderite_axe enderite_shovel enderite_hoe enderite_helmet enderite_chestplate enderite_leggings enderite_boots enderite_ore "
                + "enderite_block end_fungus_stem end_fungus_cap crystal_fungus_stem crystal_fungus_cap chorus_fungus_stem chorus_fungus_cap "
                + "void_fungus_stem void_fungus_cap crystal_sand crystal_shale glimmer_bloom chorus_moss chorus_sprouts void_shale void_thorns").split(" ")),
                tab.getDisplayItems().stream().map(stack -> Registry.of(Registries.ITEM).getKey(stack.getItem()).getPath()).toList());
        // Each entry must show a translated name rather than a key that holds the mod id.
        tab.getDisplayItems().forEach(stack -> assertFalse(stack.getHoverName().getString().contains(EnderiteEndUpdate.MODID)));
    }

    @Test
    void gearTakesDurabilityFromTheTierAndTheArmorMaterial() {
        // Tagging this block as shovel-mineable gives the shovel a block of its own in the matrix.
        DIRT.tags.add(BlockTags.MINEABLE_WITH_SHOVEL);
        List<RegistryObject<Item>> tools = List.of(ModItems.ENDERITE_PICKAXE, ModItems.ENDERITE_AXE, ModItems.ENDERITE_SHOVEL, ModItems.ENDERITE_HOE);
        List<Block> blocks = List.of(Blocks.END_STONE, Blocks.CHORUS_PLANT, DIRT, Blocks.SCULK);
        for (int i = 0; i < 4; i++) {
            // Every tool's durability is the tier's 2531 uses.
            assertEquals(ModToolTiers.ENDERITE.getUses(), new ItemStack(tools.get(i).get()).getMaxDamage());
            for (int j = 0; j < 4; j++) {
                // Diagonal check: tool i is correct only for block i, so pickaxe for end stone,
                // axe for chorus plant, shovel for dirt and hoe for sculk.
                assertEquals(i == j, new ItemStack(tools.get(i).get()).isCorrectToolForDrops(blocks.get(j).defaultBlockState()));
            }
        }
        assertEquals(ModToolTiers.ENDERITE.getUses(), new ItemStack(ModItems.ENDERITE_SWORD.get()).getMaxDamage());
        for (RegistryObject<Item> piece : List.of(ModItems.ENDERITE_HELMET, ModItems.ENDERITE_CHESTPLATE, ModItems.ENDERITE_LEGGINGS,
                ModItems.ENDERITE_BOOTS)) {
            ArmorItem armor = (ArmorItem) piece.get();
            assertSame(ModArmorMaterials.ENDERITE.get(), armor.getMaterial().value());
            // Each piece's durability is its type's base times 40, as getDurabilityForType
            // computes.
            assertEquals(ModArmorMaterials.getDurabilityForType(armor.getType()), new ItemStack(armor).getMaxDamage());
        }
        // The material's single layer must have a texture file; texture(true) asks for the inner
        // layer.
        assertNotNull(GearTest.class.getResource("/assets/enderite_end_update/"
                + ModArmorMaterials.ENDERITE.get().layers().get(0).texture(true).getPath()));

        SmithingTemplateItem template = (SmithingTemplateItem) ModItems.ENDERITE_UPGRADE_SMITHING_TEMPLATE.get();
        List<Component> texts = new ArrayList<>(List.of(template.getBaseSlotDescription(), template.getAdditionSlotDescription()));
        template.appendHoverText(new ItemStack(template), texts);
        // The two slot descriptions come first, then the lines appendHoverText adds after them.
        assertEquals(List.of("Add netherite armor, weapon, or tool", "Add Enderite Ingot", "Enderite Upgrade", "Netherite Equipment", "Enderite Ingot"),
                texts.stream().map(Component::getString).toList());
    }

    @Test
    void pickaxeBreaksTheSquareAcrossTheFacingAxisThenCoolsDown() {
        // Yaw 180 faces north, so the sweep takes the upright square across the z axis that square
        // builds when flat is false.
        player.setYRot(180.0F);
        square(level, Blocks.END_STONE, false);
        // Of the eight neighbours, four become air, an unbreakable block, a chest and a chorus
        // plant, and an extra end stone goes behind the centre at z 1; only the four plain end
        // stones break, so these four remain.
        level.setBlock(new BlockPos(1, 66, 0), Blocks.AIR.defaultBlockState(), 3);
        level.setBlock(new BlockPos(-1, 66, 0), new Block(Properties.of().strength(-1.0F)).defaultBlockState(), 3);
        level.setBlock(new BlockPos(1, 64, 0), Blocks.CHEST.defaultBlockState(), 3);
        level.setBlock(new BlockPos(-1, 64, 0), Blocks.CHORUS_PLANT.defaultBlockState(), 3);
        level.setBlock(new BlockPos(0, 65, 1), Blocks.END_STONE.defaultBlockState(), 3);
        ItemStack pickaxe = mine(level, player, ModItems.ENDERITE_PICKAXE.get(), 4);
        assertEquals(4, pickaxe.getDamageValue());
        // The block at (0, 66, 0) was broken with this very stack, so its drops depend on this
        // tool.
        assertSame(pickaxe, level.drops.get(new BlockPos(0, 66, 0)));
        // The pickaxe then stays on cooldown for at least 400 ticks.
        for (int tick = 0; tick < 400; tick++) {
            assertTrue(player.getCooldowns().isOnCooldown(pickaxe.getItem()));
            player.getCooldowns().tick();
        }

        // Pitch 60 looks down, so the flat square is swept; in creative the stack takes no damage
        // and all nine break, leaving 0.
        player.setXRot(60.0F);
        player.getAbilities().instabuild = true;
        square(level, Blocks.END_STONE, true);
        assertEquals(0, mine(level, player, pickaxe.getItem(), 0).getDamageValue());
    }

    @Test
    void onlyTheOneBlockBreaksOnTheClientForAMobOrOnCooldownAndAxeAndShovelSweep() {
        // On a client-side level only the centre breaks, so 8 of 9 remain.
        Level client = new Level(true);
        square(client, Blocks.END_STONE, false);
        mine(client, new Player(client) { }, ModItems.ENDERITE_PICKAXE.get(), 8);
        square(level, Blocks.END_STONE, false);
        // A mob miner also breaks only the centre.
        mine(level, ModEntities.FLYING_AXOLOTL.get().create(level), ModItems.ENDERITE_PICKAXE.get(), 8);
        square(level, Blocks.CHORUS_PLANT, false);
        // Chorus plants are not pickaxe blocks, so nothing else breaks, and the pickaxe takes
        // neither damage nor a cooldown.
        ItemStack pickaxe = mine(level, player, ModItems.ENDERITE_PICKAXE.get(), 8);
        assertFalse(pickaxe.getDamageValue() > 0 || player.getCooldowns().isOnCooldown(pickaxe.getItem()));
        // An active cooldown of even one tick also stops the sweep.
        player.getCooldowns().addCooldown(pickaxe.getItem(), 1);
        square(level, Blocks.END_STONE, false);
        mine(level, player, pickaxe.getItem(), 8);

        // The axe leaves the 8 end stones standing, then clears a whole chorus square; the shovel
        // then clears a whole dirt square.
        mine(level, player, ModItems.ENDERITE_AXE.get(), 8);
        square(level, Blocks.CHORUS_PLANT, false);
        mine(level, player, ModItems.ENDERITE_AXE.get(), 0);
        DIRT.tags.add(BlockTags.MINEABLE_WITH_SHOVEL);
        square(level, DIRT, false);
        mine(level, player, ModItems.ENDERITE_SHOVEL.get(), 0);
    }

    /** Fills the 3x3 square around (0, 65, 0), upright across the z axis or flat. */
    private static void square(Level level, Block block, boolean flat) {
        // Clearing first means each count starts from exactly the nine blocks placed here.
        level.blocks.clear();
        for (int a = -1; a <= 1; a++) {
            for (int b = -1; b <= 1; b++) {
                // Flat squares lie at y 65 over x and z; upright ones span y 64 to 66 over x at z
                // 0.
                level.setBlock(flat ? new BlockPos(a, 65, b) : new BlockPos(a, 65 + b, 0), block.defaultBlockState(), 3);
            }
        }
    }

    /** Breaks the centre block as the game does, then checks how many blocks are left in the level. */
    private static ItemStack mine(Level level, LivingEntity miner, Item tool, int blocksLeft) {
        ItemStack stack = new ItemStack(tool);
        BlockPos centre = new BlockPos(0, 65, 0);
        // The state is read before breaking so that mineBlock gets the block that stood there, not
        // the air left behind.
        var state = level.getBlockState(centre);
        // Breaking with drops and then calling mineBlock follows the game's order for a mined
        // block.
        level.destroyBlock(centre, true, miner);
        tool.mineBlock(stack, level, state, centre, miner);
        assertEquals(blocksLeft, level.blocks.size());
        return stack;
    }
}
