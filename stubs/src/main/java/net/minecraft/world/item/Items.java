// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

/**
 * All get default properties; Minecraft's apple is food.
 */
public final class Items {
    public static final Item AIR = register("air");
    public static final Item STONE = register("stone");
    public static final Item DIAMOND = register("diamond");
    public static final Item APPLE = register("apple");

    private static Item register(String name) { return BuiltInRegistries.ITEM.register(Identifier.parse(name), new Item(new Item.Properties())); }
}
