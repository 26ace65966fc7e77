// Stand-in for LootTable: named only by key here.
package net.minecraft.world.level.storage.loot;

public class LootTable {
}
