/*
 * Implements a tameable flying mount that flies without gravity, is tempted and tamed with void
 * thorns, and can be ridden by its owner once a saddle sits in its one-slot saddle container. The
 * container holds the real saddle state; each change to it reaches containerChanged, which copies
 * it into the synced SADDLED flag. A rider steers through travel, which mixes the rider's look and
 * move input with ascend and descend flags stored by setFlightInput. The saddle is kept in save
 * data and dropped with the mob's equipment on death.
 */
package com.cynofen.enderiteendupdate.entity;

import com.cynofen.enderiteendupdate.registry.ModBlocks;
import com.cynofen.enderiteendupdate.registry.ModEntities;
import com.cynofen.enderiteendupdate.registry.ModItems;
import com.cynofen.enderiteendupdate.worldgen.menu.FlyingAxolotlInventoryMenu;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerListener;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.HasCustomInventoryScreen;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomFlyingGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class FlyingAxolotlEntity extends TamableAnimal implements ContainerListener, HasCustomInventoryScreen {
    /**
     * Synced copy of whether the saddle slot holds an item, kept equal to the slot by
     * containerChanged, createSaddleInventory and readAdditionalSaveData.
     */
    private static final EntityDataAccessor<Boolean> SADDLED =
            SynchedEntityData.defineId(FlyingAxolotlEntity.class, EntityDataSerializers.BOOLEAN);
    private static final String SADDLE_ITEM_TAG = "SaddleItem";

    /**
     * One-slot container whose slot 0 holds the saddle; this entity is its listener.
     */
    private SimpleContainer saddleInventory;
    /**
     * Latest key states from setFlightInput; only travel reads them, and they keep their last
     * values until set again.
     */
    private boolean ascendInput;
    private boolean descendInput;

    public FlyingAxolotlEntity(EntityType<? extends FlyingAxolotlEntity> type, Level level) {
        super(type, level);
        // Turn limit 20 and hovering allowed, so the AI move control holds the mob in the air when
        // idle.
        this.moveControl = new FlyingMoveControl(this, 20, true);
        this.setNoGravity(true);
        // The container must exist before loading or interaction touches it; synced data is
        // already defined by the superclass constructor, so setSaddled inside is valid.
        createSaddleInventory();
    }

    /**
     * FLYING_SPEED drives ridden speed in travel: 0.92 * 0.5 = 0.46 times the rider's forward
     * input per tick.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return TamableAnimal.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 60.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.25D)
                .add(Attributes.FLYING_SPEED, 0.92D)
                .add(Attributes.FOLLOW_RANGE, 32.0D);
    }

    @Override
    protected void registerGoals() {
        // Lower numbers take priority: sitting first, then being tempted by void thorns, following
        // the owner, idle flying, and looking goals last.
        this.goalSelector.addGoal(1, new SitWhenOrderedToGoal(this));
        this.goalSelector.addGoal(2, new TemptGoal(this, 1.15D, Ingredient.of(ModBlocks.VOID_THORNS.get().asItem()), false));
        // Follows when the owner is more than 10 blocks away and stops within 2.
        this.goalSelector.addGoal(3, new FollowOwnerGoal(this, 1.15D, 10.0F, 2.0F));
        this.goalSelector.addGoal(4, new WaterAvoidingRandomFlyingGoal(this, 1.0D));
        this.goalSelector.addGoal(5, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(6, new RandomLookAroundGoal(this));
    }

    @Override
    public boolean isFood(ItemStack stack) {
        // Void thorns are the breeding food and also the taming item checked in mobInteract.
        return stack.is(ModBlocks.VOID_THORNS.get().asItem());
    }

    @Override
    protected PathNavigation createNavigation(Level level) {
        FlyingPathNavigation navigation = new FlyingPathNavigation(this, level);
        // Doors count as passable but are never opened, and floating lets paths cross water.
        navigation.setCanOpenDoors(false);
        navigation.setCanFloat(true);
        navigation.setCanPassDoors(true);
        return navigation;
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(SADDLED, false);
    }

    public boolean isSaddled() {
        return entityData.get(SADDLED);
    }

    private void setSaddled(boolean saddled) {
        entityData.set(SADDLED, saddled);
    }

    /**
     * Returns the live container, so changes made through it reach containerChanged.
     */
    public SimpleContainer getSaddleInventory() {
        return saddleInventory;
    }

    private void createSaddleInventory() {
        // The old container's listener is removed so it no longer updates this entity, and a copy
        // of any saddle in it moves into the new slot.
        SimpleContainer oldInventory = saddleInventory;
        saddleInventory = new SimpleContainer(1);
        if (oldInventory != null) {
            oldInventory.removeListener(this);
            ItemStack existingSaddle = oldInventory.getItem(0);
            if (!existingSaddle.isEmpty()) {
                saddleInventory.setItem(0, existingSaddle.copy());
            }
        }
        saddleInventory.addListener(this);
        // The copy above went in before this entity was listening, so the flag is synced here by
        // hand.
        setSaddled(!saddleInventory.getItem(0).isEmpty());
    }

    @Override
    public void containerChanged(Container container) {
        // The old flag is read before the update so a saddle placed into an empty slot can be
        // detected.
        boolean wasSaddled = isSaddled();
        boolean nowSaddled = !saddleInventory.getItem(0).isEmpty();
        setSaddled(nowSaddled);
        // The sound plays only on an empty-to-saddled change after the first 20 ticks, so loading
        // an already saddled entity, which fills the slot at tick 0, stays silent.
        if (this.tickCount > 20 && !wasSaddled && nowSaddled) {
            level().playSound(null, blockPosition(), SoundEvents.HORSE_SADDLE, SoundSource.NEUTRAL, 0.7F, 1.2F);
        }
    }

    public void setFlightInput(boolean ascendInput, boolean descendInput) {
        this.ascendInput = ascendInput;
        this.descendInput = descendInput;
    }

    /**
     * Two item types count as a saddle; loading discards any other stored item.
     */
    public static boolean isEnderSaddle(ItemStack stack) {
        return stack.is(ModItems.ENDER_SADDLE.get()) || stack.is(ModItems.FLYING_AXOLOTL_SADDLE.get());
    }

    @Override
    public void openCustomInventoryScreen(Player player) {
        // Only the server opens the menu, and only for the tame owner while nobody rides or the
        // owner is the rider; in all other cases nothing happens.
        if (!level().isClientSide
                && isTame()
                && isOwnedBy(player)
                && (!isVehicle() || hasPassenger(player))
                && player instanceof ServerPlayer serverPlayer) {
            serverPlayer.openMenu(
                    new SimpleMenuProvider(
                            (containerId, playerInventory, containerPlayer) ->
                                    new FlyingAxolotlInventoryMenu(containerId, playerInventory, this),
                            Component.translatable("container.enderite_end_update.flying_axolotl")
                    ),
                    buffer -> buffer.writeInt(getId())
            );
        }
    }

    @Override
    public void addAdditionalSaveData(CompoundTag compound) {
        super.addAdditionalSaveData(compound);
        // The flag is stored alongside the item, so data holding only Saddled still loads as
        // saddled.
        compound.putBoolean("Saddled", isSaddled());
        ItemStack saddle = saddleInventory.getItem(0);
        if (!saddle.isEmpty()) {
            // An empty slot writes no item tag at all.
            compound.put(SADDLE_ITEM_TAG, saddle.save(this.registryAccess()));
        }
    }

    @Override
    public void readAdditionalSaveData(CompoundTag compound) {
        super.readAdditionalSaveData(compound);

        // Clearing first means an absent or invalid stored item leaves no earlier saddle behind;
        // each setItem here reaches containerChanged.
        saddleInventory.setItem(0, ItemStack.EMPTY);
        // Tag type 10 is a compound. A stored item is kept only if it is a saddle type; with no
        // item tag but Saddled true, a new ender saddle is made; otherwise the slot stays empty.
        if (compound.contains(SADDLE_ITEM_TAG, 10)) {
            ItemStack saddle = ItemStack.parse(this.registryAccess(), compound.getCompound(SADDLE_ITEM_TAG))
                    .orElse(ItemStack.EMPTY);
            if (isEnderSaddle(saddle)) {
                saddleInventory.setItem(0, saddle);
            }
        } else if (compound.getBoolean("Saddled")) {
            saddleInventory.setItem(0, new ItemStack(ModItems.ENDER_SADDLE.get()));
        }

        setSaddled(!saddleInventory.getItem(0).isEmpty());
        // Loading restores the saved NoGravity value, so it is forced back on here.
        setNoGravity(true);
    }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack usedItem = player.getItemInHand(hand);

        // An untamed axolotl given void thorns uses one up, except in creative, and on the server
        // tames with a 1 in 3 chance, since nextInt(3) returns 0, 1 or 2.
        if (!isTame() && usedItem.is(ModBlocks.VOID_THORNS.get().asItem())) {
            if (!player.getAbilities().instabuild) {
                usedItem.shrink(1);
            }

            if (!level().isClientSide) {
                if (random.nextInt(3) == 0) {
                    tame(player);
                    navigation.stop();
                    setTarget(null);
                    // Entity events 7 and 6 are the standard tame success and failure signals that
                    // clients show as heart or smoke particles.
                    level().broadcastEntityEvent(this, (byte) 7);
                } else {
                    level().broadcastEntityEvent(this, (byte) 6);
                }
            }
            // Reports success on both sides so the client swings the hand and the server consumes
            // the interaction.
            return InteractionResult.sidedSuccess(level().isClientSide);
        }

        if (isTame() && isOwnedBy(player)) {
            // Sneak-using, or holding a saddle, opens the saddle screen; the held saddle is not
            // equipped here.
            if (player.isSecondaryUseActive() || isEnderSaddle(usedItem)) {
                openCustomInventoryScreen(player);
                return InteractionResult.sidedSuccess(level().isClientSide);
            }

            // Riding needs an empty hand, so other held items, such as food on a tamed axolotl,
            // fall through to the superclass.
            if (isSaddled() && usedItem.isEmpty()) {
                if (!level().isClientSide) {
                    player.startRiding(this);
                }
                return InteractionResult.sidedSuccess(level().isClientSide);
            }
        }

        return super.mobInteract(player, hand);
    }

    @Override
    protected void dropEquipment() {
        super.dropEquipment();
        if (saddleInventory == null) {
            return;
        }
        ItemStack saddle = saddleInventory.getItem(0);
        if (!saddle.isEmpty()) {
            spawnAtLocation(saddle);
            // The slot is emptied after dropping so the saddle is not dropped a second time.
            saddleInventory.setItem(0, ItemStack.EMPTY);
        }
    }

    @Override
    public void travel(Vec3 input) {
        LivingEntity rider = getControllingPassenger();
        // When dead or with no living controller, movement uses the normal AI path.
        if (!isAlive() || rider == null) {
            super.travel(input);
            return;
        }

        this.setNoGravity(true);
        // Body and head follow the rider's yaw each tick; pitch is halved so the mount tilts less
        // than the rider's view.
        this.setYRot(rider.getYRot());
        this.yRotO = this.getYRot();
        this.setXRot(rider.getXRot() * 0.5F);
        this.setRot(this.getYRot(), this.getXRot());
        this.yBodyRot = this.getYRot();
        this.yHeadRot = this.yBodyRot;

        // Sideways input is scaled to 0.55 and backward input to 0.35, so strafing and reversing
        // are slower than flying forward.
        float strafe = rider.xxa * 0.55F;
        float forward = rider.zza;
        if (forward <= 0.0F) {
            forward *= 0.35F;
        }

        // Holding both keys gives 0.42 - 0.38 = 0.04 upward; descent is ignored while on the
        // ground.
        double vertical = 0.0D;
        if (ascendInput) {
            vertical += 0.42D;
        }
        if (descendInput && !onGround()) {
            vertical -= 0.38D;
        }

        // Rotates the rider's input by yaw into world X and Z; at yaw 0 with forward 1 and no
        // strafe, motionX = 0 and motionZ = 0.46.
        float yawRadians = this.getYRot() * ((float) Math.PI / 180.0F);
        double horizontalSpeed = this.getAttributeValue(Attributes.FLYING_SPEED) * 0.5D;
        double motionX = (-Mth.sin(yawRadians) * forward + Mth.cos(yawRadians) * strafe) * horizontalSpeed;
        double motionZ = (Mth.cos(yawRadians) * forward + Mth.sin(yawRadians) * strafe) * horizontalSpeed;

        // Pitching upward while flying forward adds lift
        if (rider.getXRot() < -12.0F && forward > 0.0F) {
            // At pitch -45 with forward input, lift is min(0.38, 0.5 * 0.55) = 0.275; from about
            // -62 upward it stays at the 0.38 cap.
            vertical += Math.min(0.38D, (-rider.getXRot() / 90.0F) * 0.55D);
        }

        // Velocity is set outright each tick, so ridden motion carries no momentum; the 0.9
        // damping after the move only changes the stored value, which the next ridden tick
        // overwrites.
        this.setDeltaMovement(motionX, vertical, motionZ);
        this.move(MoverType.SELF, this.getDeltaMovement());
        this.setDeltaMovement(this.getDeltaMovement().scale(0.9D));
        // Passing false leaves vertical speed out of the limb animation.
        this.calculateEntityAnimation(false);
    }

    @Nullable
    public LivingEntity getControllingPassenger() {
        // The first passenger controls the mount if it is living; canAddPassenger admits one
        // player only, so this is normally that player.
        return getFirstPassenger() instanceof LivingEntity livingPassenger ? livingPassenger : null;
    }

    @Override
    protected boolean canAddPassenger(Entity passenger) {
        // One passenger at most, players only, and only while saddled.
        return isSaddled() && getPassengers().isEmpty() && passenger instanceof Player;
    }

    @Override
    protected void checkFallDamage(double yDelta, boolean onGround, BlockState state, BlockPos pos) {
    }

    @Override
    public boolean causeFallDamage(float fallDistance, float damageMultiplier, DamageSource source) {
        return false;
    }

    @Override
    public boolean onClimbable() {
        return false;
    }

    @Override
    protected boolean canFlyToOwner() {
        return true;
    }

    @Nullable
    @Override
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        // The offspring is a new flying axolotl; create may return null, which the annotation
        // allows.
        return ModEntities.FLYING_AXOLOTL.get().create(level);
    }
}
