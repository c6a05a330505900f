// Stand-in for Minecraft's EnumProperty.
package net.minecraft.world.level.block.state.properties;

import java.util.*;

public final class EnumProperty<T extends Enum<T>> {
    private final String name;
    private final T defaultValue;

    public EnumProperty(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public String getName() { return name; }

    public T defaultValue() { return defaultValue; }

    /**
     * Throws on unknown names; Minecraft's getValue gives an empty Optional.
     */
    public T parse(String value) { return Enum.valueOf(defaultValue.getDeclaringClass(), value.toUpperCase(Locale.ROOT)); }
}
