/*
 * Turns one block break into up to eight extra breaks in a 3x3 square around the broken block, and
 * only on the server. tryMineArea picks the plane from the player's pitch and facing. It walks the
 * eight neighbours through offsetOnPlane and breaks each one that tryMineExtraBlock accepts. If at
 * least one extra block breaks, the tool's item goes on cooldown. Outside creative instabuild, the
 * tool also loses one durability point per extra block. The item cooldown is the only state
 * carried between calls, and while it runs no area mining happens.
 */
package com.cynofen.enderiteendupdate.item;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

final class EnderiteAreaMining {
    /**
     * 400 ticks is 20 seconds at the game's standard 20 ticks per second.
     */
    private static final int COOLDOWN_TICKS = 400;

    private EnderiteAreaMining() {
    }

    /**
     * state and pos describe the centre block, which this method never breaks itself; only its
     * eight neighbours are mined here.
     */
    static void tryMineArea(ItemStack tool, Level level, BlockState state, BlockPos pos, LivingEntity entity) {
        // Area mining is skipped on the client, for non-player entities and while the tool's item
        // is on cooldown, so world changes happen only server side.
        if (level.isClientSide() || !(entity instanceof ServerPlayer player) || player.getCooldowns().isOnCooldown(tool.getItem())) {
            return;
        }
        // A negative destroy speed marks an unbreakable block, so such a centre never spreads to
        // its neighbours.
        if (state.getDestroySpeed(level, pos) < 0.0F) {
            return;
        }

        Direction.Axis plane = getMiningAxis(player);
        // Offsets run from -1 to 1 on two axes, giving nine positions; skipping (0,0) leaves the
        // eight neighbours, and extraBlocks counts only those actually destroyed.
        int extraBlocks = 0;
        for (int firstOffset = -1; firstOffset <= 1; firstOffset++) {
            for (int secondOffset = -1; secondOffset <= 1; secondOffset++) {
                if (firstOffset == 0 && secondOffset == 0) {
                    continue;
                }
                BlockPos target = offsetOnPlane(pos, plane, firstOffset, secondOffset);
                if (tryMineExtraBlock(level, player, tool, target)) {
                    extraBlocks++;
                }
            }
        }

        // Costs apply only when something extra broke: for example, 5 of 8 neighbours mined costs
        // 5 durability and starts the cooldown, while 0 costs nothing.
        if (extraBlocks > 0) {
            player.getCooldowns().addCooldown(tool.getItem(), COOLDOWN_TICKS);
            if (!player.getAbilities().instabuild) {
                tool.hurtAndBreak(extraBlocks, player, EquipmentSlot.MAINHAND);
            }
        }
    }

    /**
     * Returns true only if the block was destroyed; air, unbreakable blocks, blocks with a block
     * entity, and blocks the tool cannot harvest are all left untouched.
     */
    private static boolean tryMineExtraBlock(Level level, Player player, ItemStack tool, BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        if (state.isAir() || state.getDestroySpeed(level, pos) < 0.0F || level.getBlockEntity(pos) != null) {
            return false;
        }
        if (!tool.isCorrectToolForDrops(state)) {
            return false;
        }
        // Drops are spawned here with the tool passed in, and destroyBlock is then called with
        // drops off, so items do not drop twice.
        Block.dropResources(state, level, pos, null, player, tool);
        return level.destroyBlock(pos, false, player);
    }

    /**
     * A pitch steeper than 45 degrees, up or down, mines a horizontal layer; otherwise the
     * facing's axis picks a vertical wall, for example facing north gives Z.
     */
    private static Direction.Axis getMiningAxis(Player player) {
        if (Math.abs(player.getXRot()) > 45.0F) {
            return Direction.Axis.Y;
        }
        return player.getDirection().getAxis();
    }

    /**
     * The plane axis stays fixed while first and second spread over the other two; for example,
     * axis Y with (1, -1) gives pos.offset(1, 0, -1).
     */
    private static BlockPos offsetOnPlane(BlockPos pos, Direction.Axis plane, int first, int second) {
        return switch (plane) {
            case X -> pos.offset(0, first, second);
            case Y -> pos.offset(first, 0, second);
            case Z -> pos.offset(first, second, 0);
        };
    }
}
