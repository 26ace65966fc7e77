// Stand-in for LivingEntity.
package net.minecraft.world.entity;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    private final AttributeSupplier attributes;
    private float health;
    public float xxa;
    public float zza;
    public float yBodyRot;
    public float yHeadRot;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = DefaultAttributes.getSupplier(type);
        this.health = getMaxHealth();
    }

    public double getAttributeValue(Holder<Attribute> attribute) { return attributes.getValue(attribute); }
    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }

    @Override
    public boolean isAlive() { return super.isAlive() && health > 0.0F; }

    public void kill() { health = 0.0F; dropEquipment(); }

    protected void dropEquipment() { }
    public boolean onClimbable() { return false; }

    /**
     * Moves by the current motion only, with no gravity, friction or input, unlike Minecraft.
     */
    public void travel(Vec3 input) { move(MoverType.SELF, getDeltaMovement()); }
    public void calculateEntityAnimation(boolean flying) { }
}
