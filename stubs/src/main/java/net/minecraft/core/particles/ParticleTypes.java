// Stand-in for Minecraft's ParticleTypes: by id.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final String SMOKE = "minecraft:smoke";
    public static final String POOF = "minecraft:poof";
    public static final String END_ROD = "minecraft:end_rod";
}
