// Stand-in for Minecraft's ItemContainerContents.
package net.minecraft.world.item.component;

import java.util.*;

import net.minecraft.world.item.*;

public record ItemContainerContents(List<ItemStack> items) {

    public static ItemContainerContents fromItems(List<ItemStack> items) {
        if (items.size() > 256) throw new IllegalArgumentException("Got " + items.size() + " items, but maximum is 256");
        // Keeps trailing empty stacks, which the game's version drops.
        return new ItemContainerContents(items.stream().map(ItemStack::copy).toList());
    }
}
