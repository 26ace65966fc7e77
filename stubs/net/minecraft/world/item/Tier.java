// Stand-in for Tier.
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.component.Tool;
import net.minecraft.world.level.block.Block;

public interface Tier {
    int getUses();
    float getSpeed();
    float getAttackDamageBonus();
    TagKey<Block> getIncorrectBlocksForDrops();

    default Tool createToolProperties(TagKey<Block> mineable) {
        // Minecraft's version also sets damage per block.
        return new Tool(getIncorrectBlocksForDrops(), mineable, getSpeed());
    }
}
