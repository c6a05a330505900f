// Stand-in for Minecraft's DataComponents.
package net.minecraft.core.component;

import net.minecraft.util.*;
import net.minecraft.world.item.component.*;

/**
 * These types carry no codec or registry id, unlike Minecraft's registered ones.
 */
public final class DataComponents {
    public static final DataComponentType<CustomData> CUSTOM_DATA = new DataComponentType<>();
    public static final DataComponentType<ItemContainerContents> CONTAINER = new DataComponentType<>();
    public static final DataComponentType<Unit> UNBREAKABLE = new DataComponentType<>();
    public static final DataComponentType<Integer> MAX_DAMAGE = new DataComponentType<>();
    public static final DataComponentType<Integer> DAMAGE = new DataComponentType<>();
    public static final DataComponentType<Integer> MAX_STACK_SIZE = new DataComponentType<>();
}
