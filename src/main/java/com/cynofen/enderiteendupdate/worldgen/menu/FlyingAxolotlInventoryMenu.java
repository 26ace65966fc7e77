package com.cynofen.enderiteendupdate.worldgen.menu;

import com.cynofen.enderiteendupdate.entity.FlyingAxolotlEntity;
import com.cynofen.enderiteendupdate.registry.ModMenus;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * The flying axolotl's saddle slot above the player's inventory and hotbar. Slots sit where vanilla's horse screen
 * draws them.
 */
public class FlyingAxolotlInventoryMenu extends AbstractContainerMenu {
    private final FlyingAxolotlEntity axolotl;

    // The client's constructor: the buffer holds the axolotl's entity id, written by the server when it opened the menu.
    public FlyingAxolotlInventoryMenu(int containerId, Inventory playerInventory, FriendlyByteBuf buffer) {
        this(containerId, playerInventory, (FlyingAxolotlEntity) playerInventory.player.level().getEntity(buffer.readInt()));
    }

    public FlyingAxolotlInventoryMenu(int containerId, Inventory playerInventory, FlyingAxolotlEntity axolotl) {
        super(ModMenus.FLYING_AXOLOTL_INVENTORY.get(), containerId);
        this.axolotl = axolotl;

        // Only an ender saddle fits, one at a time.
        addSlot(new Slot(axolotl.getSaddleInventory(), 0, 8, 18) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return FlyingAxolotlEntity.isEnderSaddle(stack);
            }

            @Override
            public int getMaxStackSize() {
                return 1;
            }
        });

        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                addSlot(new Slot(playerInventory, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
            }
        }
        for (int column = 0; column < 9; column++) {
            addSlot(new Slot(playerInventory, column, 8 + column * 18, 142));
        }
    }

    public FlyingAxolotlEntity getAxolotl() {
        return axolotl;
    }

    // Shift-click moves the saddle out to the player's inventory, or a saddle from the inventory into the empty slot.
    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = slots.get(index);
        if (!slot.hasItem()) {
            return ItemStack.EMPTY;
        }
        ItemStack stack = slot.getItem();
        ItemStack original = stack.copy();
        // Slot 0 is the saddle; 1 to 36 are the player's.
        boolean moved = index == 0 ? moveItemStackTo(stack, 1, slots.size(), true) : moveItemStackTo(stack, 0, 1, false);
        if (!moved) {
            return ItemStack.EMPTY;
        }
        if (stack.isEmpty()) {
            slot.set(ItemStack.EMPTY);
        } else {
            slot.setChanged();
        }
        return original;
    }

    // Stays open while the owner is within 8 blocks of the living axolotl.
    @Override
    public boolean stillValid(Player player) {
        return axolotl.isAlive() && axolotl.isOwnedBy(player) && axolotl.distanceTo(player) < 8.0F;
    }
}
