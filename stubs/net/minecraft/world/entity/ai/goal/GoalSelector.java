// Stand-in for GoalSelector; the stand-in runs no goals.
package net.minecraft.world.entity.ai.goal;

public class GoalSelector {
    public void addGoal(int priority, Goal goal) { }
}
