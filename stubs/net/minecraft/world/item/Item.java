// Stand-in for Item.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.Util;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.component.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    final Properties properties;

    public Item(Properties properties) { this.properties = properties; }
    public Item asItem() { return this; }
    public ItemStack getDefaultInstance() { return new ItemStack(this); }
    public String getDescriptionId() { return Util.makeDescriptionId("item", Registry.of(Registries.ITEM).getKey(this)); }

    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) {
        // Reads the tool from the item, not from the stack as Minecraft does.
        Tool tool = (Tool) properties.components.get(DataComponents.TOOL);
        return tool != null && tool.isCorrectForDrops(state);
    }

    public boolean mineBlock(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity miningEntity) {
        // Only reports whether a tool is present; Minecraft also damages the stack.
        return properties.components.containsKey(DataComponents.TOOL);
    }

    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;
        final Map<DataComponentType<?>, Object> components = new HashMap<>();

        public Properties stacksTo(int maxStackSize) { this.maxStackSize = maxStackSize; return this; }
        public Properties durability(int maxDamage) { this.maxDamage = maxDamage; return stacksTo(1); }
        /**
         * This stores nothing, as attributes does not either, unlike Minecraft.
         */
        public Properties fireResistant() { return this; }
        public Properties attributes(ItemAttributeModifiers attributes) { return this; }
        public <T> Properties component(DataComponentType<T> type, T value) { components.put(type, value); return this; }
    }
}
