// Stand-in for WaterAvoidingRandomFlyingGoal.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class WaterAvoidingRandomFlyingGoal extends Goal {
    /**
     * Never moves the mob here.
     */
    public WaterAvoidingRandomFlyingGoal(Mob mob, double speedModifier) { }
}
