// Stand-in for Minecraft's BuiltInRegistries: with the vanilla entries the jobs use.
package net.minecraft.core.registries;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;

/**
 * Holds only four registries, far fewer than Minecraft has.
 */
public final class BuiltInRegistries {
    public static final Map<ResourceKey<?>, Registry<?>> REGISTRY = new LinkedHashMap<>();
    public static final Registry<Block> BLOCK = create(Registries.BLOCK);
    public static final Registry<Item> ITEM = create(Registries.ITEM);
    public static final Registry<EntityType<?>> ENTITY_TYPE = create(Registries.ENTITY_TYPE);
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = create(Registries.CREATIVE_MODE_TAB);

    static {
        // Vanilla content, and the other mod's crate, register themselves as their classes load.
        for (String holder : new String[] {"net.minecraft.world.level.block.Blocks", "net.minecraft.world.item.Items",
                "net.minecraft.world.entity.EntityType", "net.minecraft.world.item.CreativeModeTabs", "othermod.Crate"}) {
            try {
                Class.forName(holder);
            } catch (ClassNotFoundException e) { throw new IllegalStateException(e); }
        }
    }

    private static <T> Registry<T> create(ResourceKey<Registry<T>> key) {
        Registry<T> registry = new Registry<>(key);
        REGISTRY.put(key, registry);
        return registry;
    }
}
