// Stand-in for Goal: the stand-in runs no goals.
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {
}
