package com.cynofen.enderiteendupdate;

import com.cynofen.enderiteendupdate.entity.FlyingAxolotlEntity;
import com.cynofen.enderiteendupdate.registry.*;

import net.minecraft.server.level.*;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.StandInLauncher;

import org.junit.jupiter.api.BeforeAll;

/** Starts the mod once, as the game does, and makes flying axolotls as the game spawns them. */
abstract class ModTest {
    @BeforeAll
    static void start() {
        StandInLauncher.start();
    }

    static FlyingAxolotlEntity axolotl(ServerPlayer owner, boolean saddled) {
        FlyingAxolotlEntity axolotl = ModEntities.FLYING_AXOLOTL.get().create(owner.level());
        owner.level().addFreshEntity(axolotl);
        axolotl.tame(owner);
        axolotl.getSaddleInventory().setItem(0, saddled ? new ItemStack(ModItems.ENDER_SADDLE.get()) : ItemStack.EMPTY);
        return axolotl;
    }
}
