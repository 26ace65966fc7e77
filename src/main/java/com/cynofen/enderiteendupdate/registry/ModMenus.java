/*
 * Registers one menu type, "flying_axolotl_inventory", under the mod's namespace. It is backed by
 * FlyingAxolotlInventoryMenu.
 */
package com.cynofen.enderiteendupdate.registry;

import com.cynofen.enderiteendupdate.worldgen.menu.FlyingAxolotlInventoryMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenus {
    public static final DeferredRegister<MenuType<?>> REGISTRY =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "enderite_end_update");

    /**
     * IForgeMenuType.create expects a constructor that takes a window id, the player inventory and
     * an extra data buffer. This lets the client build the menu from data sent when the server
     * opens it, so the referenced constructor must match that signature.
     */
    public static final RegistryObject<MenuType<FlyingAxolotlInventoryMenu>> FLYING_AXOLOTL_INVENTORY =
            REGISTRY.register("flying_axolotl_inventory",
                    () -> IForgeMenuType.create(FlyingAxolotlInventoryMenu::new));

    private ModMenus() {
    }
}
