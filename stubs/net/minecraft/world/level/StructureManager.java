// Stand-in for StructureManager.
package net.minecraft.world.level;

public class StructureManager {
}
