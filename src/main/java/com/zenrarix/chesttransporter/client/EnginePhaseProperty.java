package com.zenrarix.chesttransporter.client;

import com.mojang.serialization.MapCodec;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.item.properties.numeric.RangeSelectItemModelProperty;
import net.minecraft.world.entity.ItemOwner;
import net.minecraft.world.item.ItemStack;

/**
 * Drives the 0..1 engine_phase item model property, advancing one frame per game tick.
 */
public record EnginePhaseProperty() implements RangeSelectItemModelProperty {
    /**
     * The record has no fields, so the codec reads and writes nothing.
     */
    public static final MapCodec<EnginePhaseProperty> MAP_CODEC = MapCodec.unit(EnginePhaseProperty::new);

    /** Number of engine_phase frames. */
    private static final int FRAMES = 8;

    @Override
    public float get(ItemStack stack, ClientLevel level, ItemOwner owner, int seed) {
        // Without a level the phase stays at 0, the first frame. For example, tick 19 gives 19 % 8
        // = 3, so 0.375.
        long ticks = level != null ? level.getGameTime() : 0L;
        // Cycle through the frames, yielding 0, 1/8, ..., 7/8.
        return (ticks % FRAMES) / (float) FRAMES;
    }

    @Override
    public MapCodec<? extends RangeSelectItemModelProperty> type() {
        return MAP_CODEC;
    }
}
