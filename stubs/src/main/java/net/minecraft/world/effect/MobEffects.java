// Stand-in for Minecraft's MobEffects: by id.
package net.minecraft.world.effect;

public final class MobEffects {
    public static final String SLOWNESS = "minecraft:slowness";
    public static final String MINING_FATIGUE = "minecraft:mining_fatigue";
    public static final String HUNGER = "minecraft:hunger";
}
