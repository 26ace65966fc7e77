// Stand-in for EntityMountEvent.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.eventbus.api.Event;

/**
 * Lacks Forge's mounting entity and level.
 */
public class EntityMountEvent extends Event {
    private final Entity entityBeingMounted;
    private final boolean mounting;

    public EntityMountEvent(Entity entityBeingMounted, boolean mounting) {
        this.entityBeingMounted = entityBeingMounted;
        this.mounting = mounting;
    }

    public boolean isDismounting() { return !mounting; }
    public Entity getEntityBeingMounted() { return entityBeingMounted; }
}
