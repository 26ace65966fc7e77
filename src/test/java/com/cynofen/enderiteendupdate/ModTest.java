/*
 * Base for the mod's tests: the BeforeAll hook boots the mod before any test in a subclass runs,
 * and helpers build flying axolotls from the registered entity type. The axolotl helper needs an
 * owner already in a level, as it adds the entity there and tames it to that player.
 */
package com.cynofen.enderiteendupdate;

import com.cynofen.enderiteendupdate.entity.FlyingAxolotlEntity;
import com.cynofen.enderiteendupdate.registry.*;

import net.minecraft.server.level.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.StandInLauncher;

import org.junit.jupiter.api.BeforeAll;

/** Starts the mod once, as the game does, and makes flying axolotls as the game spawns them. */
abstract class ModTest {
    @BeforeAll
    static void start() {
        StandInLauncher.start();
    }

    static FlyingAxolotlEntity create(Level level) {
        return ModEntities.FLYING_AXOLOTL.get().create(level);
    }

    static ItemStack saddle() {
        return new ItemStack(ModItems.ENDER_SADDLE.get());
    }

    static FlyingAxolotlEntity axolotl(ServerPlayer owner, boolean saddled) {
        FlyingAxolotlEntity axolotl = create(owner.level());
        owner.level().addFreshEntity(axolotl);
        axolotl.tame(owner);
        // Slot 0 gets a new ender saddle, or is set empty when unsaddled.
        axolotl.getSaddleInventory().setItem(0, saddled ? saddle() : ItemStack.EMPTY);
        return axolotl;
    }
}
