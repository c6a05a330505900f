// Stand-in for NeoForge's ItemResource.
package net.neoforged.neoforge.transfer.item;

import net.minecraft.world.item.*;

/**
 * Unlike NeoForge's ItemResource, equality here compares the wrapped stack by reference, not by
 * item and components.
 */
public record ItemResource(ItemStack prototype) {

    public static ItemResource of(ItemStack stack) { return new ItemResource(stack.copyWithCount(1)); }

    public boolean isEmpty() { return prototype.isEmpty(); }

    public ItemStack toStack(int count) { return prototype.copyWithCount(count); }
}
