package com.cynofen.enderiteendupdate;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import com.cynofen.enderiteendupdate.client.screen.FlyingAxolotlInventoryScreen;
import com.cynofen.enderiteendupdate.entity.FlyingAxolotlEntity;
import com.cynofen.enderiteendupdate.network.FlyingAxolotlInputPacket;
import com.cynofen.enderiteendupdate.registry.*;
import com.cynofen.enderiteendupdate.worldgen.menu.FlyingAxolotlInventoryMenu;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.*;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.network.CustomPayloadEvent;

import org.junit.jupiter.api.Test;

class FlyingAxolotlTest extends ModTest {
    private final ServerPlayer owner = new ServerPlayer(new ServerLevel());

    @Test
    void createdWithItsAttributesAndNoGravity() {
        FlyingAxolotlEntity axolotl = ModEntities.FLYING_AXOLOTL.get().create(new ServerLevel());
        assertEquals(60.0F, axolotl.getMaxHealth());
        assertEquals(0.92D, axolotl.getAttributeValue(Attributes.FLYING_SPEED));
        assertEquals(0.25D, axolotl.getAttributeValue(Attributes.MOVEMENT_SPEED));
        assertEquals(32.0D, axolotl.getAttributeValue(Attributes.FOLLOW_RANGE));
        assertTrue(axolotl.isNoGravity() && !axolotl.isSaddled() && !axolotl.isTame());
    }

    @Test
    void voidThornsTameOnTheServerOnlyAndAreKeptInCreative() {
        FlyingAxolotlEntity axolotl = ModEntities.FLYING_AXOLOTL.get().create(owner.level());
        ItemStack thorns = new ItemStack(ModBlocks.VOID_THORNS.get(), 64);
        owner.setItemInHand(MAIN_HAND, thorns);
        while (!axolotl.isTame()) {
            axolotl.interact(owner, MAIN_HAND);
        }
        List<Byte> events = owner.level().entityEvents;
        assertTrue(axolotl.isOwnedBy(owner) && events.size() < 64 && thorns.getCount() == 64 - events.size());
        assertEquals((byte) 7, events.remove(events.size() - 1));
        events.forEach(event -> assertEquals((byte) 6, event));

        int left = thorns.getCount();
        owner.getAbilities().instabuild = true;
        ModEntities.FLYING_AXOLOTL.get().create(owner.level()).interact(owner, MAIN_HAND);
        assertEquals(left, thorns.getCount());

        Level client = new Level(true);
        Player player = new Player(client) { };
        player.setItemInHand(MAIN_HAND, new ItemStack(ModBlocks.VOID_THORNS.get(), 30));
        FlyingAxolotlEntity seen = ModEntities.FLYING_AXOLOTL.get().create(client);
        for (int i = 0; i < 30; i++) {
            seen.interact(player, MAIN_HAND);
        }
        assertTrue(!seen.isTame() && client.entityEvents.isEmpty());
    }

    @Test
    void ownerOpensTheSaddleMenuAndTheSaddleSlotSaddles() {
        FlyingAxolotlEntity axolotl = axolotl(owner, false);
        owner.setShiftKeyDown(true);
        axolotl.interact(owner, MAIN_HAND);
        FlyingAxolotlInventoryMenu menu = (FlyingAxolotlInventoryMenu) owner.containerMenu;
        FlyingAxolotlInventoryMenu clientMenu = ((FlyingAxolotlInventoryScreen) Minecraft.getInstance().screen).getMenu();
        assertTrue(menu != clientMenu && menu.getAxolotl() == axolotl && clientMenu.getAxolotl() == axolotl);

        menu.getSlot(0).set(new ItemStack(ModItems.ENDER_SADDLE.get()));
        assertTrue(axolotl.isSaddled() && owner.level().sounds.isEmpty());
        menu.getSlot(0).set(ItemStack.EMPTY);
        assertFalse(axolotl.isSaddled());
        axolotl.tickCount = 21;
        owner.getInventory().setItem(9, new ItemStack(ModItems.ENDER_SADDLE.get()));
        menu.quickMoveStack(owner, 1);
        assertTrue(axolotl.isSaddled() && owner.getInventory().getItem(9).isEmpty());
        assertEquals(List.of(SoundEvents.HORSE_SADDLE), owner.level().sounds);
        menu.quickMoveStack(owner, 0);
        assertTrue(!axolotl.isSaddled() && owner.getInventory().getItem(8).is(ModItems.ENDER_SADDLE.get()));
        assertFalse(menu.getSlot(0).mayPlace(new ItemStack(ModItems.ENDERITE_INGOT.get())));
    }

    @Test
    void othersAndUntamedAxolotlsGiveNoMenu() {
        ServerPlayer other = new ServerPlayer((ServerLevel) owner.level());
        other.setShiftKeyDown(true);
        axolotl(owner, true).interact(other, MAIN_HAND);
        FlyingAxolotlEntity untamed = ModEntities.FLYING_AXOLOTL.get().create(owner.level());
        untamed.openCustomInventoryScreen(other);
        assertNull(other.containerMenu);
    }

    @Test
    void ownerRidesASaddledAxolotlAndStaysOnWhileAirborne() {
        assertEquals(net.minecraft.world.InteractionResult.PASS, axolotl(owner, false).interact(owner, MAIN_HAND));
        FlyingAxolotlEntity axolotl = axolotl(owner, true);
        axolotl.interact(owner, MAIN_HAND);
        assertSame(axolotl, owner.getVehicle());
        assertFalse(new ServerPlayer((ServerLevel) owner.level()).startRiding(axolotl));
        assertFalse(axolotl(owner, true).startRiding(axolotl(owner, true)));

        owner.stopRiding();
        assertSame(axolotl, owner.getVehicle());
        axolotl.setOnGround(true);
        owner.stopRiding();
        assertNull(owner.getVehicle());
    }

    @Test
    void clientTicksSendFlightInputThatTheRiddenAxolotlFliesBy() {
        FlyingAxolotlEntity axolotl = axolotl(owner, true);
        owner.startRiding(axolotl);
        owner.zza = 1.0F;
        Minecraft client = Minecraft.getInstance();
        client.player = owner;
        client.options.keyJump.setDown(true);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent.Post());
        axolotl.travel(Vec3.ZERO);
        assertEquals(new Vec3(0.0D, 0.42D, 0.46D), round(axolotl.position()));

        client.options.keyJump.setDown(false);
        client.options.keyShift.setDown(true);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent.Post());
        client.player = null;
        owner.zza = 0.0F;
        axolotl.travel(Vec3.ZERO);
        assertEquals(new Vec3(0.0D, 0.04D, 0.46D), round(axolotl.position()));
        axolotl.setOnGround(true);
        axolotl.travel(Vec3.ZERO);
        assertEquals(new Vec3(0.0D, 0.04D, 0.46D), round(axolotl.position()));

        FlyingAxolotlEntity riderless = axolotl(owner, true);
        FlyingAxolotlInputPacket.handle(new FlyingAxolotlInputPacket(true, false), new CustomPayloadEvent.Context(new ServerPlayer(new ServerLevel())));
        riderless.setFlightInput(true, false);
        riderless.travel(Vec3.ZERO);
        assertEquals(Vec3.ZERO, riderless.position());
    }

    private static Vec3 round(Vec3 position) {
        return new Vec3(Math.round(position.x() * 100) / 100.0D, Math.round(position.y() * 100) / 100.0D, Math.round(position.z() * 100) / 100.0D);
    }

    @Test
    void saddleSurvivesSavingAndLoading() {
        CompoundTag tag = axolotl(owner, true).saveWithoutId(new CompoundTag());
        tag.putBoolean("NoGravity", false);
        FlyingAxolotlEntity loaded = ModEntities.FLYING_AXOLOTL.get().create(owner.level());
        loaded.load(tag);
        assertTrue(loaded.isSaddled() && loaded.isNoGravity() && loaded.getSaddleInventory().getItem(0).is(ModItems.ENDER_SADDLE.get()));

        CompoundTag flagOnly = new CompoundTag();
        flagOnly.putBoolean("Saddled", true);
        loaded.load(flagOnly);
        assertTrue(loaded.getSaddleInventory().getItem(0).is(ModItems.ENDER_SADDLE.get()));
        tag.put("SaddleItem", new ItemStack(ModItems.ENDERITE_INGOT.get()).save(null));
        loaded.load(tag);
        assertFalse(loaded.isSaddled());
    }

    @Test
    void deathDropsTheSaddleOnce() {
        FlyingAxolotlEntity axolotl = axolotl(owner, true);
        axolotl.kill();
        axolotl.kill();
        List<ItemStack> drops = owner.level().getEntities().stream().filter(ItemEntity.class::isInstance).map(e -> ((ItemEntity) e).getItem()).toList();
        assertTrue(drops.size() == 1 && drops.get(0).is(ModItems.ENDER_SADDLE.get()) && !axolotl.isSaddled());
    }

    @Test
    void breedingGivesAnUntamedUnsaddledAxolotl() {
        axolotl(owner, true).spawnChildFromBreeding((ServerLevel) owner.level(), axolotl(owner, true));
        FlyingAxolotlEntity child = (FlyingAxolotlEntity) List.copyOf(owner.level().getEntities()).get(2);
        assertTrue(!child.isTame() && child.getSaddleInventory().getItem(0).isEmpty() && child.isNoGravity());
    }
}
