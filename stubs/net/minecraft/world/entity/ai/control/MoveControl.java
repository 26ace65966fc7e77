// Stand-in for MoveControl; the stand-in moves no mob by itself.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

public class MoveControl {
    public MoveControl(Mob mob) { }
}
