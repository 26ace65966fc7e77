// Stand-in for Entity: position, motion, rotation, riders, synced data and saving; no physics.
package net.minecraft.world.entity;

import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityMountEvent;

public abstract class Entity {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    private final Level level;
    private final int id = ENTITY_COUNTER.incrementAndGet();
    private final UUID uuid = UUID.randomUUID();
    protected final RandomSource random = RandomSource.create();
    protected final SynchedEntityData entityData;
    private final List<Entity> passengers = new ArrayList<>();
    private Entity vehicle;
    public int tickCount;
    public float yRotO;
    private float yRot;
    private float xRot;
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private boolean onGround;
    private boolean noGravity;
    private boolean shiftKeyDown;

    public Entity(EntityType<?> type, Level level) {
        this.level = level;
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder();
        defineSynchedData(builder);
        this.entityData = builder.build();
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) { }
    public Level level() { return level; }
    public int getId() { return id; }
    public UUID getUUID() { return uuid; }
    public HolderLookup.Provider registryAccess() { return new HolderLookup.Provider() { }; }
    public Vec3 position() { return position; }
    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }
    public BlockPos blockPosition() { return BlockPos.containing(position.x(), position.y(), position.z()); }
    public float distanceTo(Entity other) { return (float) Math.sqrt(position.distanceToSqr(other.position)); }
    public float getYRot() { return yRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public float getXRot() { return xRot; }
    public void setXRot(float xRot) { this.xRot = xRot; }
    protected void setRot(float yRot, float xRot) { this.yRot = yRot; this.xRot = xRot; }
    public Direction getDirection() { return Direction.fromYRot(yRot); }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 deltaMovement) { this.deltaMovement = deltaMovement; }
    public void setDeltaMovement(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }
    /**
     * Adds the motion straight to the position, with no collision, unlike Minecraft.
     */
    public void move(MoverType type, Vec3 motion) { setPos(position.x() + motion.x(), position.y() + motion.y(), position.z() + motion.z()); }
    public boolean onGround() { return onGround; }
    public void setOnGround(boolean onGround) { this.onGround = onGround; }
    public boolean isNoGravity() { return noGravity; }
    public void setNoGravity(boolean noGravity) { this.noGravity = noGravity; }
    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }
    /**
     * Always true here, as nothing is ever removed; Minecraft reports false once removed.
     */
    public boolean isAlive() { return true; }

    /**
     * Refuses when already riding, unlike Minecraft, which first dismounts from the old vehicle.
     */
    public boolean startRiding(Entity vehicle) {
        if (this.vehicle != null || !vehicle.canAddPassenger(this) || MinecraftForge.EVENT_BUS.post(new EntityMountEvent(vehicle, true))) {
            return false;
        }
        this.vehicle = vehicle;
        return vehicle.passengers.add(this);
    }

    public void stopRiding() {
        if (vehicle != null && !MinecraftForge.EVENT_BUS.post(new EntityMountEvent(vehicle, false))) {
            vehicle.passengers.remove(this);
            vehicle = null;
        }
    }

    protected boolean canAddPassenger(Entity passenger) { return passengers.isEmpty(); }
    public List<Entity> getPassengers() { return List.copyOf(passengers); }
    public Entity getFirstPassenger() { return passengers.isEmpty() ? null : passengers.get(0); }
    public boolean isVehicle() { return !passengers.isEmpty(); }
    public boolean hasPassenger(Entity passenger) { return passengers.contains(passenger); }
    public Entity getVehicle() { return vehicle; }

    /**
     * Spawns even an empty stack or on the client side, where Minecraft returns null instead.
     */
    public ItemEntity spawnAtLocation(ItemStack stack) {
        ItemEntity item = new ItemEntity(level, position.x(), position.y(), position.z(), stack.copy());
        level.addFreshEntity(item);
        return item;
    }

    protected void checkFallDamage(double yDelta, boolean onGround, BlockState state, BlockPos pos) { }
    public boolean causeFallDamage(float fallDistance, float damageMultiplier, DamageSource source) { return false; }

    /**
     * Only NoGravity and the subclass data are written, unlike Minecraft, which also saves
     * position, motion, rotation and UUID.
     */
    public CompoundTag saveWithoutId(CompoundTag tag) {
        tag.putBoolean("NoGravity", noGravity);
        addAdditionalSaveData(tag);
        return tag;
    }

    public void load(CompoundTag tag) { noGravity = tag.getBoolean("NoGravity"); readAdditionalSaveData(tag); }

    protected void addAdditionalSaveData(CompoundTag tag) { }
    protected void readAdditionalSaveData(CompoundTag tag) { }
}
