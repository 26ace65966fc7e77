// Stand-in for RegistryOps.
package net.minecraft.resources;

import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.*;

public final class RegistryOps {

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <E, O> RecordCodecBuilder<O, HolderGetter<E>> retrieveGetter(ResourceKey<? extends Registry<? extends E>> registryKey) {
        // Minecraft gets this from the decoding RegistryOps.
        return input -> (HolderGetter<E>) Registry.of((ResourceKey) registryKey);
    }
}
