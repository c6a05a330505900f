// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public boolean contains(String key) { return values.containsKey(key); }

    public boolean isEmpty() { return values.isEmpty(); }

    public void put(String key, Tag tag) { values.put(key, tag); }

    public void putString(String key, String value) { values.put(key, value); }

    public void putInt(String key, int value) { values.put(key, value); }

    public void putDouble(String key, double value) { values.put(key, value); }

    public Optional<String> getString(String key) { return get(key, String.class); }

    public Optional<Integer> getInt(String key) { return get(key, Integer.class); }

    public Optional<Double> getDouble(String key) { return get(key, Double.class); }

    public Optional<CompoundTag> getCompound(String key) { return get(key, CompoundTag.class); }

    public CompoundTag getCompoundOrEmpty(String key) { return getCompound(key).orElseGet(CompoundTag::new); }

    public ListTag getListOrEmpty(String key) { return get(key, ListTag.class).orElseGet(ListTag::new); }

    private <T> Optional<T> get(String key, Class<T> type) {
        Object value = values.get(key);
        // Only a value of the exact stored type is found, so a key put with putInt reads as empty
        // through getDouble here, while Minecraft converts between numeric tags.
        return type.isInstance(value) ? Optional.of(type.cast(value)) : Optional.empty();
    }

    @Override
    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        values.forEach((key, value) -> copy.values.put(key, value instanceof Tag tag ? tag.copy() : value));
        return copy;
    }

    @Override
    public boolean equals(Object other) { return other instanceof CompoundTag tag && values.equals(tag.values); }

    @Override
    public int hashCode() { return values.hashCode(); }
}
