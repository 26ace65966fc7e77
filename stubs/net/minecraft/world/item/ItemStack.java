// Stand-in for ItemStack: an item with count and damage.
package net.minecraft.world.item;

import java.util.Optional;

import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.BlockState;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private int count;
    private int damage;

    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) { this.item = item == null ? null : item.asItem(); this.count = count; }
    public boolean isEmpty() { return item == null || count <= 0; }
    public Item getItem() { return item; }
    public boolean is(Item other) { return !isEmpty() && item == other; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void setCount(int count) { this.count = count; }
    public void grow(int amount) { count += amount; }
    public void shrink(int amount) { count -= amount; }
    public int getMaxStackSize() { return isEmpty() ? 64 : item.properties.maxStackSize; }
    public int getMaxDamage() { return isEmpty() ? 0 : item.properties.maxDamage; }
    public int getDamageValue() { return damage; }
    public boolean isCorrectToolForDrops(BlockState state) { return !isEmpty() && item.isCorrectToolForDrops(this, state); }
    /**
     * Ignores the result; Minecraft awards the player a use stat when it is true.
     */
    public void mineBlock(Level level, BlockState state, BlockPos pos, Player player) { item.mineBlock(this, level, state, pos, player); }
    public Component getHoverName() { return Component.translatable(item.getDescriptionId()); }

    public ItemStack split(int amount) {
        ItemStack part = copy();
        part.setCount(Math.min(amount, getCount()));
        shrink(part.getCount());
        return part;
    }

    public ItemStack copy() {
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        return isEmpty() ? EMPTY : copy;
    }

    public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
        // Any call on a stack with no durability shrinks it here, since 0 >= 0; Minecraft leaves
        // undamageable stacks alone and also skips creative players.
        damage += amount;
        if (damage >= getMaxDamage()) {
            shrink(1);
        }
    }

    public Tag save(HolderLookup.Provider registries) {
        CompoundTag tag = new CompoundTag();
        // Writes only id and count, so damage is lost on reload here.
        tag.putString("id", Registry.of(Registries.ITEM).getKey(item).toString());
        tag.putInt("count", count);
        return tag;
    }

    public static Optional<ItemStack> parse(HolderLookup.Provider registries, Tag tag) {
        CompoundTag compound = (CompoundTag) tag;
        Item item = Registry.of(Registries.ITEM).get(ResourceLocation.parse(compound.getString("id")));
        return Optional.ofNullable(item).map(found -> new ItemStack(found, compound.getInt("count")));
    }
}
