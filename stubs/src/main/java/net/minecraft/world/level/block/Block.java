// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import java.util.*;
import java.util.function.*;

import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public class Block {
    public static final int UPDATE_ALL = 3, UPDATE_CLIENTS = 2, UPDATE_KNOWN_SHAPE = 16;
    private final boolean replaceable;
    private final Supplier<BlockEntity> blockEntity;
    private final BlockState defaultState;

    public Block(boolean replaceable, Supplier<BlockEntity> blockEntity, EnumProperty<?>... properties) {
        this.replaceable = replaceable;
        this.blockEntity = blockEntity;
        Map<EnumProperty<?>, Enum<?>> values = new LinkedHashMap<>();
        // The default state takes each property's own default, whereas Minecraft blocks set theirs
        // with registerDefaultState.
        for (EnumProperty<?> property : properties) values.put(property, property.defaultValue());
        defaultState = new BlockState(this, values);
    }

    public BlockState defaultBlockState() { return defaultState; }

    public boolean isReplaceable() { return replaceable; }

    public BlockEntity newBlockEntity() { return blockEntity == null ? null : blockEntity.get(); }
}
