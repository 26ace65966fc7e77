package com.cynofen.enderiteendupdate.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Mines like a shovel, then breaks the rest of the 3x3 square around the mined block through EnderiteAreaMining.
 */
public class EnderiteShovelItem extends ShovelItem {
    public EnderiteShovelItem(Tier tier, Properties properties) {
        super(tier, properties);
    }

    @Override
    public boolean mineBlock(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity miningEntity) {
        boolean mined = super.mineBlock(stack, level, state, pos, miningEntity);
        EnderiteAreaMining.tryMineArea(stack, level, state, pos, miningEntity);
        return mined;
    }
}
