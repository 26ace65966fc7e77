// Stand-in for Minecraft's GoalSelector: keeps the goals by priority.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class GoalSelector {
    private final Map<Integer, Goal> goals = new TreeMap<>();
    public void addGoal(int priority, Goal goal) { goals.put(priority, goal); }
    public Map<Integer, Goal> getAvailableGoals() { return goals; }
}
