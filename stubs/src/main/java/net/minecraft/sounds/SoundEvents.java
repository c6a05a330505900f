// Stand-in for Minecraft's SoundEvents: by id.
package net.minecraft.sounds;

public final class SoundEvents {
    public static final String ENDER_CHEST_OPEN = "minecraft:block.ender_chest.open";
    public static final String ENDER_CHEST_CLOSE = "minecraft:block.ender_chest.close";
}
