// Stand-in for Attributes.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public final class Attributes {
    /**
     * These are direct holders with no range and are not registered, unlike Minecraft's
     * registry-bound attributes.
     */
    public static final Holder<Attribute> MAX_HEALTH = create("max_health", 20.0D);
    public static final Holder<Attribute> MOVEMENT_SPEED = create("movement_speed", 0.7D);
    public static final Holder<Attribute> FLYING_SPEED = create("flying_speed", 0.4D);
    public static final Holder<Attribute> FOLLOW_RANGE = create("follow_range", 32.0D);

    private static Holder<Attribute> create(String name, double defaultValue) {
        return Holder.direct(new Attribute("attribute.name.generic." + name, defaultValue));
    }
}
