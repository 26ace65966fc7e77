// Stand-in for Minecraft's AbstractContainerMenu.
package net.minecraft.world.inventory;

import java.util.*;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    public final int containerId;
    private final MenuType<?> menuType;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() { return menuType; }

    protected Slot addSlot(Slot slot) {
        slot.index = slots.size();
        slots.add(slot);
        return slot;
    }

    public Slot getSlot(int index) { return slots.get(index); }
    public abstract ItemStack quickMoveStack(Player player, int index);
    public abstract boolean stillValid(Player player);

    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int i = 0; i < end - start && !stack.isEmpty(); i++) {
            Slot slot = slots.get(reverse ? end - 1 - i : start + i);
            ItemStack held = slot.getItem();
            int limit = Math.min(slot.getMaxStackSize(), stack.getMaxStackSize());
            if (held.isEmpty() && slot.mayPlace(stack)) {
                slot.set(stack.split(limit));
                moved = true;
            } else if (!held.isEmpty() && held.getItem() == stack.getItem() && held.getCount() < limit) {
                int count = Math.min(stack.getCount(), limit - held.getCount());
                held.grow(count);
                stack.shrink(count);
                slot.setChanged();
                moved = true;
            }
        }
        return moved;
    }
}
