// Stand-in for Minecraft's ItemOwner: whoever holds an item being rendered.
package net.minecraft.world.entity;

public interface ItemOwner {
}
