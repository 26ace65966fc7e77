// Stand-in for ChunkGenerator: the host supplies the surface height; it generates no terrain.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.levelgen.*;

public abstract class ChunkGenerator {
    public abstract int getFirstOccupiedHeight(int x, int z, Heightmap.Types type, LevelHeightAccessor level,
                                               RandomState randomState);
}
