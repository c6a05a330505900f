// Stand-in for Minecraft's DataComponentType: the key of one typed value on an item stack.
package net.minecraft.core.component;

public final class DataComponentType<T> {
}
