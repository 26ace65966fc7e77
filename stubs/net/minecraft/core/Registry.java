// Stand-in for Registry: one registry of the stand-in host, filled by id.
package net.minecraft.core;

import com.google.gson.JsonObject;
import com.mojang.serialization.*;

import java.util.*;

import net.minecraft.resources.*;
import net.minecraftforge.registries.IForgeRegistry;

public final class Registry<T> implements IForgeRegistry<T>, HolderGetter<T> {
    private static final Map<ResourceKey<?>, Registry<?>> REGISTRIES = new LinkedHashMap<>();
    private final ResourceKey<Registry<T>> key;
    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> ids = new IdentityHashMap<>();
    private Registry(ResourceKey<Registry<T>> key) { this.key = key; }

    @SuppressWarnings("unchecked")
    public static <T> Registry<T> of(ResourceKey<? extends Registry<T>> key) {
        return (Registry<T>) REGISTRIES.computeIfAbsent(key, k -> new Registry<>((ResourceKey<Registry<T>>) k));
    }

    public static Collection<Registry<?>> all() { return REGISTRIES.values(); }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <A> Codec<A> dispatchCodec(ResourceKey<? extends Registry<? extends MapCodec<? extends A>>> key) {
        return input -> {
            JsonObject object = input.getAsJsonObject();
            ResourceLocation type = ResourceLocation.parse(object.get("type").getAsString());
            MapCodec<? extends A> codec = (MapCodec<? extends A>) of((ResourceKey) key).get(type);
            if (codec == null) { throw new IllegalStateException("Unknown type " + type + " in " + key.location()); }
            return codec.decode(object);
        };
    }

    /**
     * Registration works at any time, as this stub never freezes, unlike Minecraft's registries,
     * which throw once frozen.
     */
    public void register(ResourceLocation id, T value) {
        if (entries.putIfAbsent(id, value) != null) {
            throw new IllegalStateException("Duplicate registration " + id + " in " + key.location());
        }
        ids.put(value, id);
    }

    @Override
    public ResourceKey<Registry<T>> getRegistryKey() { return key; }
    /**
     * An unknown id gives null even for blocks and items here, unlike Minecraft's defaulted
     * registries, which give their default entry.
     */
    public T get(ResourceLocation id) { return entries.get(id); }
    public ResourceLocation getKey(T value) { return ids.get(value); }
    public Map<ResourceLocation, T> entries() { return entries; }

    @Override
    public Holder.Reference<T> getOrThrow(ResourceKey<T> entryKey) {
        T value = entries.get(entryKey.location());
        if (value == null) {
            throw new IllegalStateException("Missing " + entryKey.location() + " in " + key.location());
        }
        return new Holder.Reference<>(entryKey, value);
    }
}
