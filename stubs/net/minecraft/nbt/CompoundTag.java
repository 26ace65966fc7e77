// Stand-in for CompoundTag.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new HashMap<>();

    @Override
    public byte getId() { return 10; }

    private static byte typeOf(Object value) {
        return value instanceof Tag tag ? tag.getId() : value instanceof Boolean ? 1 : value instanceof Integer ? 3
                : value instanceof Long ? 4 : value instanceof String ? 8 : (byte) 11;
    }

    /**
     * Type 99 gets no numeric wildcard here, unlike Minecraft, where it accepts any numeric tag.
     */
    public boolean contains(String key, int type) { return values.containsKey(key) && typeOf(values.get(key)) == type; }
    public void put(String key, Tag tag) { values.put(key, tag); }
    public void putBoolean(String key, boolean value) { values.put(key, value); }
    public void putInt(String key, int value) { values.put(key, value); }
    public void putString(String key, String value) { values.put(key, value); }
    public void putIntArray(String key, int[] value) { values.put(key, value.clone()); }
    public boolean getBoolean(String key) { return values.get(key) instanceof Boolean value && value; }
    public int getInt(String key) { return values.get(key) instanceof Integer value ? value : 0; }
    public String getString(String key) { return values.get(key) instanceof String value ? value : ""; }
    public int[] getIntArray(String key) { return values.get(key) instanceof int[] value ? value.clone() : new int[0]; }

    public CompoundTag getCompound(String key) {
        return values.get(key) instanceof CompoundTag value ? value : new CompoundTag();
    }
}
