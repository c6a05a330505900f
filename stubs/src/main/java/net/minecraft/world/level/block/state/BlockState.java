// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import java.util.*;

import net.minecraft.core.registries.*;
import net.minecraft.tags.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;

public record BlockState(Block getBlock, Map<EnumProperty<?>, Enum<?>> getValues) {

    public boolean is(TagKey<Block> tag) { return tag.contains(BuiltInRegistries.BLOCK.getKey(getBlock)); }

    public boolean canBeReplaced() { return getBlock.isReplaceable(); }

    public boolean hasProperty(EnumProperty<?> property) { return getValues.containsKey(property); }

    public <T extends Enum<T>> T getValue(EnumProperty<T> property) {
        if (!hasProperty(property)) throw new IllegalArgumentException("No property " + property.getName());
        return property.defaultValue().getDeclaringClass().cast(getValues.get(property));
    }

    public <T extends Enum<T>> BlockState setValue(EnumProperty<T> property, T value) {
        Map<EnumProperty<?>, Enum<?>> changed = new LinkedHashMap<>(getValues);
        if (changed.replace(property, value) == null) throw new IllegalArgumentException("No property " + property.getName());
        // Gives a new record even when the value is unchanged, where Minecraft returns the cached
        // state, so == comparisons differ.
        return new BlockState(getBlock, changed);
    }

    @Override
    public String toString() { return BuiltInRegistries.BLOCK.getKey(getBlock) + getValues.values().toString(); }
}
