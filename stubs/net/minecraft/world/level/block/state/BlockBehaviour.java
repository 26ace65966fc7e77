// Stand-in for BlockBehaviour.
package net.minecraft.world.level.block.state;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    public static class Properties {
        float destroyTime;

        public static Properties of() { return new Properties(); }
        /**
         * Copies only the destroy time, while Minecraft copies every property.
         */
        public static Properties ofFullCopy(BlockBehaviour block) { return of().strength(block.properties.destroyTime); }
        /**
         * Explosion resistance is dropped here, while Minecraft keeps it.
         */
        public Properties strength(float destroyTime, float explosionResistance) { this.destroyTime = destroyTime; return this; }
        public Properties strength(float strength) { return strength(strength, strength); }
        public Properties instabreak() { return strength(0.0F); }
        public Properties requiresCorrectToolForDrops() { return this; }
        public Properties noCollission() { return this; }
    }
}
