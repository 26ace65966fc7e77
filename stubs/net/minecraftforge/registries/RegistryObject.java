// Stand-in for RegistryObject: empty until its register event has fired.
package net.minecraftforge.registries;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.resources.*;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceKey<T> key;
    private T value;

    @SuppressWarnings("unchecked")
    RegistryObject(ResourceKey<?> key) { this.key = (ResourceKey<T>) key; }

    @SuppressWarnings("unchecked")
    void bind(Object value) { this.value = (T) value; }

    @Override
    public T get() {
        if (value == null) { throw new NullPointerException("Registry Object not present: " + key.location()); }
        return value;
    }

    public ResourceLocation getId() { return key.location(); }

    public Optional<Holder<T>> getHolder() {
        // Builds a new holder on each call, unlike Forge, which returns the registry's own.
        return value == null ? Optional.empty() : Optional.of(new Holder.Reference<>(key, value));
    }
}
