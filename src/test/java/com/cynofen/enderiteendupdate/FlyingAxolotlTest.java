/*
 * Exercises the flying axolotl end to end: creation attributes, taming with void thorns, the
 * saddle menu and screen, riding, flight input from client ticks and the input packet, saving and
 * loading, death drops, breeding and the renderer's model. Entities come from the create and
 * axolotl helpers inherited from ModTest, the latter taking a flag that sets whether the axolotl
 * is saddled. Assertions read what the level records: entity events, played sounds and spawned
 * entities. JUnit builds a new instance per test method, so the owner and its level start fresh
 * each time.
 */
package com.cynofen.enderiteendupdate;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import com.cynofen.enderiteendupdate.client.model.FlyingAxolotlModel;
import com.cynofen.enderiteendupdate.client.renderer.FlyingAxolotlRenderer;
import com.cynofen.enderiteendupdate.client.screen.FlyingAxolotlInventoryScreen;
import com.cynofen.enderiteendupdate.entity.FlyingAxolotlEntity;
import com.cynofen.enderiteendupdate.network.FlyingAxolotlInputPacket;
import com.cynofen.enderiteendupdate.registry.*;
import com.cynofen.enderiteendupdate.worldgen.menu.FlyingAxolotlInventoryMenu;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.model.geom.ModelPart;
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
    /**
     * One client singleton is shared; the flight test sets its player and key states and clears
     * the player before it ends.
     */
    private final Minecraft client = Minecraft.getInstance();

    @Test
    void createdWithItsAttributesAndNoGravity() {
        FlyingAxolotlEntity axolotl = create(owner.level());
        assertEquals(60.0F, axolotl.getMaxHealth());
        assertEquals(0.92D, axolotl.getAttributeValue(Attributes.FLYING_SPEED));
        assertEquals(0.25D, axolotl.getAttributeValue(Attributes.MOVEMENT_SPEED));
        // A fresh axolotl has no gravity, no saddle and no owner.
        assertTrue(axolotl.isNoGravity() && !axolotl.isSaddled() && !axolotl.isTame());
    }

    @Test
    void voidThornsTameOnTheServerOnlyAndAreKeptInCreative() {
        FlyingAxolotlEntity axolotl = create(owner.level());
        ItemStack thorns = new ItemStack(ModBlocks.VOID_THORNS.get(), 64);
        owner.setItemInHand(MAIN_HAND, thorns);
        // Taming can take several tries, and each try uses one thorn and broadcasts one event.
        while (!axolotl.isTame()) {
            axolotl.interact(owner, MAIN_HAND);
        }
        List<Byte> events = owner.level().entityEvents;
        // One thorn per try and one event per try means the thorns left equal 64 minus the number
        // of events.
        assertTrue(axolotl.isOwnedBy(owner) && thorns.getCount() == 64 - events.size());
        // The last event is vanilla's tame-success code 7, and every earlier one is 6, the
        // failed-try code.
        assertEquals((byte) 7, events.remove(events.size() - 1));
        events.forEach(event -> assertEquals((byte) 6, event));
        int left = thorns.getCount();
        // With instabuild set, feeding leaves the stack count unchanged.
        owner.getAbilities().instabuild = true;
        create(owner.level()).interact(owner, MAIN_HAND);
        assertEquals(left, thorns.getCount());

        // On a client-side level the loop ends only when the hand is empty, so all 30 thorns are
        // used without ever taming or recording an event.
        Level clientLevel = new Level(true);
        Player player = new Player(clientLevel) { };
        player.setItemInHand(MAIN_HAND, new ItemStack(ModBlocks.VOID_THORNS.get(), 30));
        FlyingAxolotlEntity seen = create(clientLevel);
        while (!player.getItemInHand(MAIN_HAND).isEmpty()) {
            seen.interact(player, MAIN_HAND);
        }
        assertTrue(!seen.isTame() && clientLevel.entityEvents.isEmpty());
    }

    @Test
    void ownerOpensTheSaddleMenuWhoseSlotSaddlesAndWhoseScreenDraws() {
        FlyingAxolotlEntity axolotl = axolotl(owner, false);
        // Sneaking turns the interaction into opening the saddle menu instead of mounting.
        owner.setShiftKeyDown(true);
        axolotl.interact(owner, MAIN_HAND);
        FlyingAxolotlInventoryMenu menu = (FlyingAxolotlInventoryMenu) owner.containerMenu;
        FlyingAxolotlInventoryScreen screen = (FlyingAxolotlInventoryScreen) client.screen;
        // Server and client hold separate menu objects, and both point at the same axolotl; the
        // client's is built from the entity id read from the buffer.
        assertTrue(menu != screen.getMenu() && menu.getAxolotl() == axolotl && screen.getMenu().getAxolotl() == axolotl);
        GuiGraphics graphics = new GuiGraphics();
        screen.render(graphics, 0, 0, 0.0F);
        // The screen draws the horse texture first, then the title, then the inventory label.
        assertEquals(List.of("minecraft:textures/gui/container/horse.png", "Flying Axolotl", "container.inventory"), graphics.drawn);

        // Setting the slot directly saddles the axolotl without any sound.
        menu.getSlot(0).set(saddle());
        assertTrue(axolotl.isSaddled() && owner.level().sounds.isEmpty());
        menu.getSlot(0).set(ItemStack.EMPTY);
        // With tickCount raised to 21, saddling through a shift-click plays the horse saddle sound
        // once, unlike the silent set above.
        axolotl.tickCount = 21;
        owner.getInventory().setItem(9, saddle());
        // Index 1 is the first main-inventory slot, built from column 0 of row 0, so it maps to
        // player slot 0 + 0 * 9 + 9 = 9.
        menu.quickMoveStack(owner, 1);
        assertTrue(axolotl.isSaddled() && owner.getInventory().getItem(9).isEmpty());
        assertEquals(List.of(SoundEvents.HORSE_SADDLE), owner.level().sounds);
        // Index 0 sends the saddle to slots 1 to 36 in reverse, so it lands in the last one:
        // hotbar column 8, player slot 8.
        menu.quickMoveStack(owner, 0);
        assertTrue(!axolotl.isSaddled() && owner.getInventory().getItem(8).is(ModItems.ENDER_SADDLE.get()));
        // The slot refuses anything but an ender saddle.
        assertFalse(menu.getSlot(0).mayPlace(new ItemStack(ModItems.ENDERITE_INGOT.get())));

        // A player who is not the owner gets no menu, neither by sneaking and interacting nor
        // through openCustomInventoryScreen on a fresh axolotl.
        ServerPlayer other = new ServerPlayer((ServerLevel) owner.level());
        other.setShiftKeyDown(true);
        axolotl.interact(other, MAIN_HAND);
        create(owner.level()).openCustomInventoryScreen(other);
        assertNull(other.containerMenu);
    }

    @Test
    void ownerRidesASaddledAxolotlAndStaysOnWhileAirborne() {
        // Without a saddle, interacting does not mount.
        axolotl(owner, false).interact(owner, MAIN_HAND);
        assertNull(owner.getVehicle());
        FlyingAxolotlEntity axolotl = axolotl(owner, true);
        axolotl.interact(owner, MAIN_HAND);
        assertSame(axolotl, owner.getVehicle());
        // Only the owner may ride: neither another player nor another axolotl can start riding.
        assertFalse(new ServerPlayer((ServerLevel) owner.level()).startRiding(axolotl) || axolotl(owner, true).startRiding(axolotl(owner, true)));
        // Dismounting is ignored while the axolotl is airborne and goes through once it is on the
        // ground.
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
        // Forward input 1 with jump held; the posted client tick turns these into flight input for
        // the ridden axolotl.
        owner.zza = 1.0F;
        client.player = owner;
        client.options.keyJump.setDown(true);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent.Post());
        axolotl.travel(Vec3.ZERO);
        // One travel step climbs 0.42 and, at yaw 0, moves 0.46 along +z.
        assertEquals(0.42D, axolotl.position().y(), 1.0E-6D);
        assertEquals(0.46D, axolotl.position().z(), 1.0E-6D);

        client.options.keyJump.setDown(false);
        // Shift asks for descent; the tick reads it while client.player is still set.
        client.options.keyShift.setDown(true);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent.Post());
        client.player = null;
        axolotl.setOnGround(true);
        // On the ground, descent does nothing and y stays 0.42; airborne, one step drops it by
        // 0.38 to 0.04.
        axolotl.travel(Vec3.ZERO);
        assertEquals(0.42D, axolotl.position().y(), 1.0E-6D);
        axolotl.setOnGround(false);
        axolotl.travel(Vec3.ZERO);
        assertEquals(0.04D, axolotl.position().y(), 1.0E-6D);

        // A riderless axolotl ignores flight input set on it, and a packet from a player who rides
        // nothing moves nothing.
        FlyingAxolotlEntity riderless = axolotl(owner, true);
        riderless.setFlightInput(true, false);
        riderless.travel(Vec3.ZERO);
        FlyingAxolotlInputPacket.handle(new FlyingAxolotlInputPacket(true, false), new CustomPayloadEvent.Context(new ServerPlayer(new ServerLevel())));
        assertEquals(Vec3.ZERO, riderless.position());
    }

    @Test
    void saddleSurvivesSavingAndLoading() {
        CompoundTag tag = axolotl(owner, true).saveWithoutId(new CompoundTag());
        // NoGravity false in the tag is overridden on load, so the axolotl stays gravity-free.
        tag.putBoolean("NoGravity", false);
        FlyingAxolotlEntity loaded = create(owner.level());
        loaded.load(tag);
        assertTrue(loaded.isSaddled() && loaded.isNoGravity() && loaded.getSaddleInventory().getItem(0).is(ModItems.ENDER_SADDLE.get()));
        // Loading a tag with only the Saddled flag still leaves an ender saddle in the slot.
        CompoundTag flagOnly = new CompoundTag();
        flagOnly.putBoolean("Saddled", true);
        loaded.load(flagOnly);
        assertTrue(loaded.getSaddleInventory().getItem(0).is(ModItems.ENDER_SADDLE.get()));
        // A SaddleItem that is not an ender saddle leaves the axolotl unsaddled despite the other
        // saved values.
        tag.put("SaddleItem", new ItemStack(ModItems.ENDERITE_INGOT.get()).save(null));
        loaded.load(tag);
        assertFalse(loaded.isSaddled());
    }

    @Test
    void deathDropsTheSaddleOnceAndBreedingGivesAnUntamedUnsaddledAxolotl() {
        FlyingAxolotlEntity axolotl = axolotl(owner, true);
        // Killing twice must drop only one saddle, so the level holds exactly two entities, the
        // second being the saddle item.
        axolotl.kill();
        axolotl.kill();
        List<Object> entities = List.copyOf(owner.level().getEntities());
        assertTrue(entities.size() == 2 && ((ItemEntity) entities.get(1)).getItem().is(ModItems.ENDER_SADDLE.get()) && !axolotl.isSaddled());

        axolotl(owner, true).spawnChildFromBreeding((ServerLevel) owner.level(), axolotl(owner, true));
        // Index 4 is the child; before it come the two entities left by the death above and the
        // two parents.
        FlyingAxolotlEntity child = (FlyingAxolotlEntity) List.copyOf(owner.level().getEntities()).get(4);
        // The child gets neither owner nor saddle but still has no gravity.
        assertTrue(!child.isTame() && child.getSaddleInventory().getItem(0).isEmpty() && child.isNoGravity());
    }

    @Test
    void rendererBakesTheRegisteredLayerAndTheModelAnimates() {
        FlyingAxolotlRenderer renderer = (FlyingAxolotlRenderer) client.renderers.get(ModEntities.FLYING_AXOLOTL.get());
        // The texture the renderer names must exist under the mod's assets.
        assertNotNull(FlyingAxolotlTest.class.getResource("/assets/enderite_end_update/" + renderer.getTextureLocation(null).getPath()));
        FlyingAxolotlModel model = renderer.getModel();
        ModelPart tail = model.root().getChild("body").getChild("tail");
        // The entity can be null because setupAnim reads only the numbers; the tail goes from
        // cos(0) × 0.35 = 0.35 at age 0 to cos(1.5) × 0.35 ≈ 0.025 at age 5.
        model.setupAnim(null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
        float rest = tail.yRot;
        model.setupAnim(null, 0.0F, 0.0F, 5.0F, 0.0F, 0.0F);
        assertNotEquals(rest, tail.yRot);
    }
}
