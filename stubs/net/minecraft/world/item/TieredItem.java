// Stand-in for TieredItem.
package net.minecraft.world.item;

public class TieredItem extends Item {
    /**
     * Ignores the tier, so no durability is set from its uses, unlike Minecraft.
     */
    public TieredItem(Tier tier, Properties properties) { super(properties); }
}
